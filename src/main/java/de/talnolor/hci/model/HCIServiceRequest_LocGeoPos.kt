package de.talnolor.hci.model

import kotlinx.serialization.Serializable

/** Locations in a ring, nearest first; at most maxLoc of them. */
@Serializable
open class HCIServiceRequest_LocGeoPos @JvmOverloads constructor(var ring: HCIGeoRing, var maxLoc: Int? = null) :
    HCIServiceRequest()
