/*
 * Resolves a display name for a point within a radius by choosing the Hci or the legacy lookup and
 * running its invoke on the IO dispatcher, returning null when the lookup does.
 */
package app.core

import android.content.Context

import de.talnolor.app.MainConfig
import de.talnolor.data.GeoPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ReverseLookupNameCoroutine(context: Context, point: GeoPoint, radius: Int, option: Int?): String? {
    // The flag defaults to true, so the Hci lookup runs unless the config sets the flag to false.
    val usesHci = MainConfig.instance.getBoolean("LOCATION_REVERSE_LOOKUP_USE_HCI", true)
    return if (usesHci) {
        val lookup = HciReverseLookup(radius, context, point, option)
        withContext(Dispatchers.IO) { lookup.invoke() }
    } else {
        val lookup = LegacyReverseLookup(radius, context, point, option)
        withContext(Dispatchers.IO) { lookup.invoke() }
    }
}
