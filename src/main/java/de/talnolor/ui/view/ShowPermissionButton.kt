/*
 * Builds one permission row in code. The row is a vertical column holding a horizontal line and,
 * below it, a one-pixel divider that spans the full width. The horizontal line has the icon, then
 * a vertical stack of title, description and state. The child views are public, so callers may
 * style them directly, while the setters only write content. setDividerVisible uses GONE, so a
 * hidden divider also gives up its one pixel of height.
 */
package de.talnolor.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** A row that shows a permission group: icon, title, description and state, with a divider below. */
class ShowPermissionButton(context: Context) : LinearLayout(context) {
    val iconView = ImageView(context)
    val titleView = TextView(context)
    val descriptionView = TextView(context)
    val stateView = TextView(context)
    val dividerView = View(context)

    init {
        orientation = VERTICAL
        // This inner LinearLayout keeps the default horizontal orientation, which puts the icon to
        // the left of the text stack.
        addView(LinearLayout(context).apply {
            addView(iconView)
            addView(LinearLayout(context).apply {
                orientation = VERTICAL
                addView(titleView)
                addView(descriptionView)
                addView(stateView)
            })
        })
        addView(dividerView, LayoutParams(LayoutParams.MATCH_PARENT, 1))
        dividerView.setBackgroundColor(0xFFBDBDBD.toInt())
    }

    fun setIcon(icon: Drawable?) = iconView.setImageDrawable(icon)

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setDescription(description: String) {
        descriptionView.text = description
    }

    fun setState(state: String) {
        stateView.text = state
    }

    fun setDividerVisible(visible: Boolean) {
        dividerView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
