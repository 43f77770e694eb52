package de.talnolor.hci.model

import kotlinx.serialization.Serializable

/** Journeys in a rectangle or a ring, at a time. */
@Serializable
open class HCIServiceRequest_JourneyGeoPos @JvmOverloads constructor(
    var jnyFltrL: List<HCIJourneyFilter> = listOf(),
    var rect: HCIGeoRect? = null,
    var ring: HCIGeoRing? = null,
    var date: String? = null,
    var time: String? = null,
    var maxJny: Int? = null,
    var perSize: Int? = null,
    var perStep: Int? = null,
    var trainPosMode: HCIJourneyTrainPosMode? = null
) : HCIServiceRequest()
