/*
 * requireGeoPoint returns the point or throws IllegalStateException naming the location; a null
 * name shows as "null".
 */
package de.talnolor.data

/** A stop, address or point of interest of the journey planner. */
class Location(
    val name: String?,
    val geoPoint: GeoPoint? = null,
    val stationNumber: Int = 0,
    val productMask: Int = 0,
) {
    fun requireGeoPoint(): GeoPoint = geoPoint ?: throw IllegalStateException("location $name has no geo point")
}
