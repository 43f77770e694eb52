/*
 * Builds a marker bitmap by tinting the start or destination drawable with the product colour and
 * drawing it onto a new ARGB bitmap.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import de.talnolor.android.R
import de.talnolor.maps.LocationParamsType
import de.talnolor.utils.ProductResourceProvider

/** Draws the map markers of locations in the product's colour. */
object LocationMarkerFactory {
    fun createBitmap(context: Context, type: LocationParamsType, provider: ProductResourceProvider, large: Boolean): Bitmap? {
        // Every type other than START gets the destination drawable, not only a destination type.
        val res = if (type == LocationParamsType.START) R.drawable.haf_map_start else R.drawable.haf_map_destination
        // mutate() gives this drawable its own state, so the tint set below does not reach other
        // users of the same resource. A missing drawable returns null.
        val drawable = ContextCompat.getDrawable(context, res)?.mutate() ?: return null
        // When large is true the bitmap keeps the intrinsic size. Otherwise both sides are halved
        // with integer division, so 75×101 becomes 37×50.
        val scale = if (large) 1 else 2
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth / scale, drawable.intrinsicHeight / scale, Bitmap.Config.ARGB_8888)
        drawable.setTint(provider.color)
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }
}
