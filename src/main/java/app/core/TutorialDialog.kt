/*
 * A dialog showing the tutorial text in a plain TextView, set up entirely in the constructor.
 */
package app.core

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import de.talnolor.android.R

/** The tutorial shown at start; touching outside or back closes it. */
class TutorialDialog(context: Context) : AppCompatDialog(context) {
    init {
        setTitle(R.string.tutorial_title)
        setContentView(TextView(context).apply {
            setText(R.string.tutorial_text)
            // setPadding takes pixels, so 48 is not scaled by screen density.
            setPadding(48, 48, 48, 48)
        })
        setCanceledOnTouchOutside(true)
    }
}
