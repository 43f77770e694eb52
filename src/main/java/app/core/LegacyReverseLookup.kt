/*
 * Asks a remote lookup for the name of the location near the point and returns the response body
 * as that name. The base address comes from settings(context) under LEGACY_REVERSE_LOOKUP_URL. A
 * status other than 200 is thrown as an IOException, an empty body gives null, and the connection
 * is closed on every path.
 */
package app.core

import android.content.Context
import de.talnolor.data.GeoPoint
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The name of the location nearest to point within radius meters, asked from the older lookup interface
 * (LEGACY_REVERSE_LOOKUP_URL) that answers with the plain name; option caps the number of locations it looks at.
 * Null when there is none.
 */
class LegacyReverseLookup(private val radius: Int, private val context: Context, private val point: GeoPoint, private val option: Int?) {
    operator fun invoke(): String? {
        val base = settings(context).getString("LEGACY_REVERSE_LOOKUP_URL", null)
        // The point goes as its E6 integer fields, unconverted. For example, radius 500 and option
        // 3 give ...&radius=500&max=3, and a null option leaves the &max part out.
        val query = "?lat=${point.latitudeE6}&lon=${point.longitudeE6}&radius=$radius" + (option?.let { "&max=$it" } ?: "")
        val connection = URL(base + query).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("reverse lookup answered ${connection.responseCode}")
            }
            return connection.inputStream.reader().readText().ifEmpty { null }
        } finally {
            connection.disconnect()
        }
    }
}
