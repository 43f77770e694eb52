package de.talnolor.hci.model

import kotlinx.serialization.Serializable

/** Geographical coordinates in micro degrees: x is the longitude, y the latitude. */
@Serializable
open class HCICoord(var x: Int, var y: Int)
