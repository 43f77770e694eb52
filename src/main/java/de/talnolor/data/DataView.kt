package de.talnolor.data

/** A floor of a building on the map. */
data class DataView(val id: String, val name: String)
