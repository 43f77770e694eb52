package de.talnolor.hci.model

import kotlinx.serialization.Serializable

/** A rectangle given by its lower left and upper right corners. */
@Serializable
open class HCIGeoRect(var llCrd: HCICoord, var urCrd: HCICoord)
