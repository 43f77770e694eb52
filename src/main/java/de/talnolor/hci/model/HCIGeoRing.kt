package de.talnolor.hci.model

import kotlinx.serialization.Serializable

/** A circle around cCrd; maxDist in meters, -1 when unset. */
@Serializable
open class HCIGeoRing @JvmOverloads constructor(var cCrd: HCICoord, var maxDist: Int = -1)
