/*
 * A TextView whose setDescriptionText replaces the whole shown text, so each call drops the
 * previous description.
 */
package de.talnolor.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** Shows the description of the chosen options. */
class OptionDescriptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {
    fun setDescriptionText(description: String?) {
        text = description
    }
}
