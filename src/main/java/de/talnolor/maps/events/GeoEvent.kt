package de.talnolor.maps.events

import com.google.android.gms.maps.model.LatLng

/** Asks the map to show a place, at the given zoom or the current one. */
data class GeoEvent(val target: LatLng, val zoom: Float? = null)
