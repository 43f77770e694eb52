/*
 * All helpers accept a null view and then do nothing. Hidden views use GONE, so they take no
 * layout space.
 */
package de.talnolor.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/** Null-safe helpers that set a view's content and show it only when it has some. */
object ViewUtils {
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setImageDrawable(view: ImageView?, drawable: Drawable?) {
        view?.setImageDrawable(drawable)
        setVisible(view, drawable != null)
    }

    @JvmStatic
    @JvmOverloads
    fun setTextAndVisibility(view: TextView?, text: CharSequence?, description: CharSequence? = null) {
        view ?: return
        view.text = text
        view.contentDescription = description
        // Null or empty text hides the view, while text made only of spaces still shows it. The
        // description is written either way, so a null description clears an old one.
        setVisible(view, !text.isNullOrEmpty())
    }
}

fun setContentDescription(view: View, description: CharSequence?) {
    view.contentDescription = description
}
