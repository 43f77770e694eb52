package de.talnolor.hci.model

import app.core.versionedDelegate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Himmessage search request.
 */
@Serializable
class HCIServiceRequest_HimSearch @JvmOverloads constructor(
    /**
     * Definition of a geographic area through a rectangle.
     */
    var bbox: HCIGeoRect? = null,

    /**
     * Specifies direction to which affected stops will be informed.
     */
    var dirLoc: HCILocation? = null,

    /**
     * Sub structure of HCIHimMessageExternalInfoSelector determining what to request.
     */
    @SerialName("extInfoSelectL")
    private var _extInfoSelectL: List<HCIHimMessageExternalInfoSelector> = emptyList(),

    /**
     * Structure describing a him-message filter element.
     * All elements are connected by "or"
     */
    var himFltrL: List<HCIHimFilter> = emptyList(),

    /**
     * A sort list for sorting himmessage matches.
     * HCIHimMessageSortType
     * All sorting types are applied in the given order e.g. sort by priority first followed by start
     * date.
     * If no sorting type is specified the sorting is only applied if affected stops AND or service
     * days are requested.
     * The sort type will be applied according to the order of elements in the affected stop list.
     * If no stop list
     * is set a byDate sorting is applied.
     */
    var sortL: List<HCIHimMessageSortType> = emptyList(),

    /**
     * Location for search near its center.
     */
    var stLoc: HCILocation? = null,

    /**
     * Defines the way relevant department stops are returned. Default: OFF.
     */
    var affJnyMode: HCIAffJnyMode = HCIAffJnyMode.OFF,

    /**
     * Reflects the impact on a journey.
     * Default: HCIAffJnyStopMode.IMP.
     */
    var affJnyStopMode: HCIAffJnyStopMode = HCIAffJnyStopMode.IMP,

    /**
     * HTML tags allowed in message text for detailed descriptions.
     */
    var allowedTextTags: String? = null,

    /**
     * Find messages relevant in both directions.
     */
    var bothDir: Boolean = false,

    /**
     * Company code.
     */
    var comp: String? = null,

    /**
     * Start of daily interval when a message is valid and relevant.
     */
    var dailyB: String? = null,

    /**
     * End of daily interval when a message is valid and relevant.
     */
    var dailyE: String? = null,

    /**
     * First day relevant for matching himMessages.
     */
    var dateB: String? = null,

    /**
     * Last day relevant for matching himMessages.
     */
    var dateE: String? = null,

    /**
     * The name of the desired service department.
     */
    var dept: String? = null,

    /**
     * By default every element will be checked for included elements like subnets or node children.
     */
    var getChildren: Boolean = false,

    /**
     * Also return the parent elements.
     */
    var getParent: Boolean = false,

    /**
     * Activates the return of polylines of all elements within the messages.
     */
    var getPolyline: Boolean = false,

    /**
     * Get affected stop UIC based list.
     */
    var getUicList: Boolean = false,

    /**
     * First day with updated messages.
     */
    var lModDateB: String? = null,

    /**
     * Last day with updated messages.
     */
    var lModDateE: String? = null,

    /**
     * To not respect messages valid before a certain date and time.
     */
    var lModTimeB: String? = null,

    /**
     * To not consider messages changed after a certain date and time.
     */
    var lModTimeE: String? = null,

    /**
     * Number of search results returned by this call.
     */
    var maxNum: Int = 100,

    /**
     * Allows to limit the maximum number of priorities for messages.
     */
    var maxPrio: Int? = null,

    /**
     * Allows to limit the minimum number of priorities for messages.
     */
    var minPrio: Int? = null,

    /**
     * Defines how to handle special characters in search string.
     */
    var mode: HCIHimSearchMode = HCIHimSearchMode.NOMATCH,

    /**
     * Flag for communicating finding messages valid only today (as first day).
     */
    var onlyToday: Boolean = false,

    /**
     * Select which elements of matching resulting messages should be included.
     */
    var resElemSelect: HCIHimMessageResultElementSelector = HCIHimMessageResultElementSelector.ALL,

    /**
     * Service days of matching messages.
     */
    var srvDays: String? = null,

    /**
     * Flag whether call is in test mode where might result in going through other search strategies
     * or include more/ less information for test purposes.
     */
    var testMode: Int? = null,

    /**
     * String to do a test mode call.
     */
    var testModeData: String? = null,

    /**
     * Earliest start time of messages to be found.
     */
    var timeB: String? = null,

    /**
     * Latest start time of messages to be found.
     */
    var timeE: String? = null,

    /**
     * Weekdays bitfield for matching himMessages.
     */
    var wDays: String? = null
) : HCIServiceRequest() {
    // The delegated property has no backing field, so kotlinx.serialization skips it, and only the
    // private _extInfoSelectL is written, under the name "extInfoSelectL". This is why the two
    // names do not clash. Reads and writes go through versionedDelegate, which is given the
    // private property reference, an empty-list default and the "SBB.30" tag. A value passed to
    // the constructor therefore sets _extInfoSelectL, and this property is the public way to reach
    // it.
    var extInfoSelectL: List<HCIHimMessageExternalInfoSelector> by versionedDelegate(emptyList(), this::_extInfoSelectL, "SBB.30")
}
