package de.talnolor.maps.data

/** How the map is set up: its map type (GoogleMap.MAP_TYPE_*) and whether the compass shows. */
data class MapConfiguration(val mapType: Int, val compassEnabled: Boolean)
