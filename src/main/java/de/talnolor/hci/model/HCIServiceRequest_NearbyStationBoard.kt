package de.talnolor.hci.model

import kotlinx.serialization.Serializable

/**
 * @param centerLoc Nearby request center
 * @param impLocL List of important locations
 * @param jnyFltrL Journey filter
 * @param locFltrL Location filter
 * @param date Date (format: YYYYMMDD)
 * @param dateB Start date (format: YYYYMMDD)
 * @param dateE End date (format: YYYYMMDD)
 * @param dur Duration (rounded up to full hours) (unit: hours)
 * @param getCancelledJnys Cancelled journeys
 * @param getJnySameTime Only return actual variants of journeys matching filters. If this is [true][kotlin.Boolean], each journey is only returned once
 * with the shortest time difference to the known actual occurence (same section in the actual journey for selected stops). If this is [false][kotlin.Boolean],
 * the standard handling is used.
 * @param getPlannedOnly Only return times as planned, no real-time information included
 * @param getSimpleTrainComposition Get information about the train composition
 * @param getTrainComposition Get information about the train composition
 * @param grpMode Group similar journeys
 * @param maxDist Maximum allowed distance from point (unit: meters)
 * @param maxJny Maximum journeys
 * @param maxLoc Maximum Locations
 * @param minDur Minimum duration to search (rounded up to full hours) (unit: hours)
 * @param per Periodicity
 * @param pslMaxStops Maximum number of stations in the returned pass list
 * @param pslMode Pass list mode
 * @param sort Sorting type
 * @param time Time (format: HHMMSS)
 * @param type Query mode
 * @param wDays Weekdays (weekends as combination, i.e. use [6, 0] for weekend or [5, 6] for Friday/Saturday night)
 * when searching in evening hours (UTC time). Note: The day mapping is not contiguous; 0=Sunday and 6=Saturday.
 */
@Serializable
public open class HCIServiceRequest_NearbyStationBoard(

    public var centerLoc: HCILocation,

    public var impLocL: List<HCILocation> = listOf(),

    public var jnyFltrL: List<HCIJourneyFilter> = emptyList(),

    public var locFltrL: List<HCILocationFilter> = emptyList(),

    public var date: String? = null,

    public var dateB: String? = null,

    public var dateE: String? = null,

    public var dur: Int? = null,

    public var getCancelledJnys: Boolean = true,

    public var getJnySameTime: Boolean = true,

    public var getPlannedOnly: Boolean = false,

    public var getSimpleTrainComposition: Boolean = false,

    public var getTrainComposition: Boolean = false,

    public var grpMode: HCIStationBoardGroupMode = HCIStationBoardGroupMode.NONE,

    public var maxDist: Int = 1000,

    public var maxJny: Int = 1000,

    public var maxLoc: Int = 30,

    public var minDur: Int? = null,

    public var per: Boolean = false,

    public var pslMaxStops: Int? = null,

    public var pslMode: HCIPasslistMode = HCIPasslistMode.OFF,

    public var sort: HCIStationBoardSortType = HCIStationBoardSortType.PT,

    public var time: String? = null,

    public var type: HCIStationBoardType = HCIStationBoardType.DEP_MAST,

    public var wDays: String? = null,

    ) : HCIServiceRequest()
