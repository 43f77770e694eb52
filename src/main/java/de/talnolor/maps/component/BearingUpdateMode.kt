package de.talnolor.maps.component

/** How the map's bearing follows the device: not at all (REGULAR) or with the compass. */
enum class BearingUpdateMode { REGULAR, COMPASS }
