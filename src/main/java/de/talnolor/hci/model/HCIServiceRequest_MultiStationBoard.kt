/*
 * Holds the parameters of a multi-station board request as mutable, serializable properties, each
 * with a default, so a request can be built empty and then filled in field by field before being
 * used as an HCIServiceRequest.
 */
package de.talnolor.hci.model

import kotlinx.serialization.Serializable

@Serializable
open class HCIServiceRequest_MultiStationBoard @JvmOverloads constructor(
    var impLocL: List<HCILocation> = listOf(),
    var jnyFltrL: List<HCIJourneyFilter> = listOf(),
    var locFltrL: List<HCILocationFilter> = listOf(),
    var stbInputL: List<HCIMultiStationBoardInput> = listOf(),
    var date: String? = null,
    var dateB: String? = null,
    var dateE: String? = null,
    var dur: Int? = null,
    var getCancelledJnys: Boolean = true,
    var getJnySameTime: Boolean = true,
    var getPlannedOnly: Boolean = false,
    var getSimpleTrainComposition: Boolean = false,
    var getTrainComposition: Boolean = false,
    var grpMode: HCIStationBoardGroupMode = HCIStationBoardGroupMode.NONE,
    var maxJny: Int = 500,
    var minDur: Int? = null,
    var per: Boolean = false,
    var pslMaxStops: Int? = null,
    var pslMode: HCIPasslistMode = HCIPasslistMode.OFF,
    var sort: HCIStationBoardSortType = HCIStationBoardSortType.PT,
    var time: String? = null,
    var type: HCIStationBoardType = HCIStationBoardType.DEP_MAST,
    var wDays: String? = null
) : HCIServiceRequest() {

}
