package de.talnolor.hci.model

import kotlinx.serialization.Serializable

/** Journeys whose name matches input. */
@Serializable
open class HCIServiceRequest_JourneyMatch @JvmOverloads constructor(
    var input: String? = null,
    var jnyFltrL: List<HCIJourneyFilter> = listOf(),
    var date: String? = null,
    var time: String? = null,
    var extId: String? = null
) : HCIServiceRequest()
