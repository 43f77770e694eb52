package de.talnolor.data

/** A point on the map in micro degrees (E6). */
data class GeoPoint(val latitudeE6: Int, val longitudeE6: Int)
