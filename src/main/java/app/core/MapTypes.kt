/*
 * Value types for map padding, map events and map-object keys, which compare by value as data
 * classes. Also a Runnable that defers a layout step of the map content.
 */
package app.core

import com.google.android.gms.maps.model.LatLng

/** Map padding in pixels. */
data class MapPadding(val horizontal: Int, val vertical: Int)

/** A user event on the map, such as a tap at a point. */
data class MapEvent(val point: LatLng?)

/** Which kind of map data an object was added under. */
data class MapDataFilter(val name: String)

/** Identifies an object on the map together with the filter it was added under. */
data class MapObjectKey(val dataObject: Any, val filter: MapDataFilter)

/** Runs a deferred step of the map content: kind 1 adjusts the map to the layout size. */
class MapContentRunnable(private val content: de.talnolor.maps.view.DefaultMapContent, private val kind: Int) : Runnable {
    override fun run() {
        // Any kind other than 1 makes run do nothing.
        if (kind == 1) content.adjustToLayoutSize()
    }
}
