/*
 * Lists the callable services. Each constant carries the serializer of its request and, for the
 * first four and for LOC_GEO_POS, the serializer of its result. The frame serializers choose
 * between them through a frame's meth. Each constant is written by its SerialName; JOURNEY_MATCH,
 * for example, is written as "JourneyMatch".
 */
package de.talnolor.hci.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The services of the interface, with the types of their requests and results. */
@Serializable
enum class HCIServiceMethod(
    internal val request: KSerializer<out HCIServiceRequest>,
    internal val result: KSerializer<out HCIServiceResult>? = null
) {
    /**
     * A service needs a constant here with its request serializer, otherwise frames for that
     * method can't be written or read.
     */
    @SerialName("DataStoreLoad")
    DATA_STORE_LOAD(HCIServiceRequest_DataStoreLoad.serializer(), HCIServiceResult_DataStoreLoad.serializer()),
    @SerialName("EventLocGeoPos")
    EVENT_LOC_GEO_POS(HCIServiceRequest_EventLocGeoPos.serializer(), HCIServiceResult_EventLocGeoPos.serializer()),
    @SerialName("FeedbackMail")
    FEEDBACK_MAIL(HCIServiceRequest_FeedbackMail.serializer(), HCIServiceResult_FeedbackMail.serializer()),
    @SerialName("FeedbackSearch")
    FEEDBACK_SEARCH(HCIServiceRequest_FeedbackSearch.serializer(), HCIServiceResult_FeedbackSearch.serializer()),
    /**
     * HIM_SEARCH, like every constant given only a request serializer, keeps result null.
     * HCIServiceResultFrameSerializer therefore never writes or reads a res for it.
     */
    @SerialName("HimSearch")
    HIM_SEARCH(HCIServiceRequest_HimSearch.serializer()),
    @SerialName("JourneyGeoPos")
    JOURNEY_GEO_POS(HCIServiceRequest_JourneyGeoPos.serializer()),
    @SerialName("JourneyMatch")
    JOURNEY_MATCH(HCIServiceRequest_JourneyMatch.serializer()),
    @SerialName("LineDetails")
    LINE_DETAILS(HCIServiceRequest_LineDetails.serializer()),
    @SerialName("LocGeoPos")
    LOC_GEO_POS(HCIServiceRequest_LocGeoPos.serializer(), HCIServiceResult_LocGeoPos.serializer()),
    @SerialName("LocMatch")
    LOC_MATCH(HCIServiceRequest_LocMatch.serializer()),
    @SerialName("MultiStationBoard")
    MULTI_STATION_BOARD(HCIServiceRequest_MultiStationBoard.serializer()),
    @SerialName("NearbyStationBoard")
    NEARBY_STATION_BOARD(HCIServiceRequest_NearbyStationBoard.serializer()),
    @SerialName("ShareTrip")
    SHARE_TRIP(HCIServiceRequest_ShareTrip.serializer()),
    @SerialName("ShareTripSearch")
    SHARE_TRIP_SEARCH(HCIServiceRequest_ShareTripSearch.serializer())
}
