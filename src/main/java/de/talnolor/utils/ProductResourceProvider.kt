/*
 * Supplies a product icon and colours from fixed resources through ContextCompat.
 * makeStyledLineFromStyledIcon pairs the border colour with the line colour from color, in the
 * given style and with 1f as the last value.
 */
package de.talnolor.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import de.talnolor.android.R
import de.talnolor.data.ConSection
import de.talnolor.data.StyledLine
import de.talnolor.data.TalnolorDataTypes.LineStyle

/** The icon and colours of a section's product. */
class ProductResourceProvider(private val context: Context, private val section: ConSection?) {
    val color: Int get() = ContextCompat.getColor(context, R.color.haf_product_line)

    fun getDrawable(): Drawable? = ContextCompat.getDrawable(context, R.drawable.haf_ic_product)

    fun makeStyledLineFromStyledIcon(style: LineStyle) =
        StyledLine(ContextCompat.getColor(context, R.color.haf_product_line_border), color, style, 1f)
}
