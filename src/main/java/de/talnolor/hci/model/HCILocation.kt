package de.talnolor.hci.model

import app.core.defaultIfNull
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data model representing TALNOLOR Client Interface object HCILocation.
 */
@Serializable
open class HCILocation(

	/**
	 * A collection of alternative names for the location.
	 *
	 * (`altNameL`)
	 */
	var altNameL: List<String> = listOf(),

	/**
	 * Iff this location is the center of a meta station, this element contains the locations
	 * which are part of this meta station.
	 *
	 * (`childLocL`)
	 */
	var childLocL: List<HCILocation> = listOf(),

	/**
	 * The country codes where the location is.
	 *
	 * (`countryCodeL`)
	 */
	var countryCodeL: List<String> = listOf(),

	/**
	 * Geographical coordinates.
	 *
	 * (`crd`)
	 */
	var crd: HCICoord? = null,

	/**
	 * A reference to a directional definition in the common data part.
	 *
	 * (`dirRefL`)
	 */
	var dirRefL: List<Int> = listOf(),

	/**
	 * Only locations with type entrance have this reference to the common data part.
	 *
	 * (`entryLocL`)
	 */
	var entryLocL: List<Int> = listOf(),

	/**
	 * A collection of external content refs for this location.
	 *
	 * (`extContL`)
	 */
	var extContL: List<HCIExternalContent> = listOf(),

	/**
	 * A collection of global IDs for this location.
	 *
	 * (`globalIdL`)
	 */
	var globalIdL: List<HCIGlobalId> = listOf(),

	/**
	 * A rectangular area to return other locations.
	 *
	 * (`gridL`)
	 */
	var gridL: List<HCIGrid> = listOf(),

	/**
	 * TALNOLOR Mobile Core specific data.
	 *
	 * (`mcpData`)
	 */
	var mcpData: HCILocationMCPData? = null,

	/**
	 * A collection of messages attached to this location.
	 *
	 * (`msgL`)
	 */
	var msgL: List<HCIMessage> = listOf(),

	/**
	 * Location name with formatting information.
	 *
	 * (`nameFormatted`)
	 */
	var nameFormatted: HCIText? = null,

	/**
	 * A list of location name translations but only for `.type` `S`, `A` and `P`.
	 *
	 * (`nameTranslationL`)
	 */
	var nameTranslationL: List<HCITranslation> = listOf(),

	/**
	 * A reference to an overview tariff in the common data part.
	 *
	 * (`ovwTrfRefL`)
	 */
	var ovwTrfRefL: List<HCITariffRef> = listOf(),

	/**
	 * A reference to a product in the common data part.
	 *
	 * (`pRefL`)
	 */
	var pRefL: List<Int> = listOf(),

	/**
	 * A reference to a poolId in the common structure.
	 *
	 * (`pSERefL`)
	 */
	var pSERefL: List<Int> = listOf(),

	/**
	 * A reference to a remark in the common data part.
	 *
	 * (`rRefL`)
	 */
	var rRefL: List<Int> = listOf(),

	/**
	 * The routes of a location.
	 *
	 * (`routeL`)
	 */
	var routeL: List<HCILocationRoute> = listOf(),

	/**
	 * A reference to a station location type `.type==S` in the location list.
	 *
	 * (`stopLocL`)
	 */
	var stopLocL: List<Int> = listOf(),

	/**
	 * Tariff information for the given station location.
	 *
	 * (`trfRes`)
	 */
	var trfRes: HCITariffResult? = null,

	/**
	 * User information for the given station location.
	 *
	 * (`userL`)
	 */
	var userL: List<HCIUser> = listOf(),

	/**
	 * A list containing all weather information.
	 *
	 * (`weatherInfos`)
	 */
	var weatherInfos: List<HCIWeatherInformation> = listOf(),

	/**
	 * Timezoneoffset in minutes.
	 *
	 * (`TZOffset`)
	 */
	var TZOffset: Int? = null,

	/**
	 * Typical minimum interchange time at that location for changing between trains of same and
	 * different product. Format: HHMMSS.
	 * If chgTimeD is missing, change is allowed between all trains.
	 * If chgTimeD is available, no change is possible between the trains mentioned in
	 * .chgTimeDualL.
	 *
	 * (`chgTime`)
	 */
	var chgTime: String? = null,

	/**
	 * The name of the location as referenced by the external id of the requested name.
	 *
	 * (`defName`)
	 */
	var defName: String? = null,

	/**
	 * A description of the location. Only available for type `P`.
	 *
	 * (`descr`)
	 */
	var descr: String? = null,

	/**
	 * Distance of to given reference point.
	 *
	 * (`dist`)
	 */
	var dist: Int? = null,

	/**
	 * Typical duration to reach the location<br>
	 * Format: HHMMSS<br>
     * The minute and hour value must be between 0 and 59 and the second value must be zero<br>
     * If the location is not meant for travelling, the duration value is 0
	 *
	 * (`dur`)
	 */
	var dur: Int = 0,

	/**
	 * Entrance exists.
	 *
	 * (`entry`)
	 */
	var entry: Boolean = false,

	/**
	 * Entrance/exit id.
	 *
	 * (`eteId`)
	 */
	var eteId: String? = null,

	/**
	 * External identification number, e.g. mapping to CR entrance. idI. E.g. reference point.
	 *
	 * (`extId`)
	 */
	var extId: String? = null,

	/**
	 * X coordinate of an icon this location should be displayed with, based on the actual view
	 * mode.<br>
	 * The x coordinate is a pixel count number.
	 *
	 * (`icoX`)
	 */
	var icoX: Int? = null,

	/**
	 * An indicator that the location is frequently used.
	 *
	 * (`isFavrbl`)
	 */
	var isFavrbl: Boolean = false,

	/**
	 * An indicator if the location is historical.
	 *
	 * (`isHstrbl`)
	 */
	var isHstrbl: Boolean = false,

	/**
	 * An indicator that the location is a main mast.
	 *
	 * (`isMainMast`)
	 */
	var isMainMast: Boolean = false,

	/**
	 * An indicator that the location is preferred.
	 *
	 * (`isPref`)
	 */
	var isPref: Boolean = false,

	/**
	 * An indicator that the location can be used for route searches.
	 *
	 * (`isRoutable`)
	 */
	var isRoutable: Boolean = true,

	/**
	 * An indicator that the location item can/should be selected.
	 *
	 * (`isSelectable`)
	 */
	var isSelectable: Boolean = true,

	/**
	 * A string to identify the location after paging.
	 *
	 * (`lid`)
	 */
	var lid: String? = null,

	/**
	 * X coordinate of the local mast this location is assigned to.
	 *
	 * (`mMastLocX`)
	 */
	var mMastLocX: Int? = null,

	/**
	 * X coordinate of the MCP View Mode this location is assigned to.
	 *
	 * (`mapDtlCntStyX`)
	 */
	var mapDtlCntStyX: Int? = null,

	/**
	 * X coordinate of the MCP View Mode this location is assigned to.
	 *
	 * (`mapMrkCntStyX`)
	 */
	var mapMrkCntStyX: Int? = null,

	/**
	 * A value representing the quality of the name match.
	 *
	 * (`matchValue`)
	 */
	var matchValue: Int? = null,

	/**
	 * A meta node.
	 *
	 * (`meta`)
	 */
	var meta: Boolean = false,

	/**
	 * Location name.
	 *
	 * (`name`)
	 */
	var name: String? = null,

	/**
	 * An alternative name of the location.
	 *
	 * (`nameAlt`)
	 */
	var nameAlt: String? = null,

	/**
	 * Product class (P means unit tram/bus/car; product class tram; taxi).
	 *
	 * (`pCls`)
	 */
	var pCls: Int = -1,

	/**
	 * A location id of the pool this point of interest belongs to.
	 *
	 * (`poolId`)
	 */
	@SerialName("poolId")
	internal var _poolId: String? = null,

	/**
	 * X coordinate of the preview image this location should be displayed with, based on the
	 * actual view mode.<br>
	 * The x coordinate is a pixel count number.
	 *
	 * (`prvX`)
	 */
	var prvX: Int? = null,

	/**
	 * Location State.
	 *
	 * (`state`)
	 */
	var state: HCILocationState = HCILocationState.F,

	/**
	 * Location type.<br><br>
     *
     * F: address/coord without special id.<br>
     * A: address with special id.<br>
     * S: stop.<br>
     * P: poi.
	 *
	 * (`type`)
	 */
	var type: HCILocationType = HCILocationType.U,

	/**
	 * An object which holds view mode specific choices like icons, share image, colors.
	 *
	 * (`vm`)
	 */
	var vm: HCILocationViewMode? = null,

	/**
	 * Walk time to the given location. Format: HHMMSS.
	 *
	 * (`wt`)
	 */
	var wt: Int = 0
) {

	// Backed by _poolId, falling back to a fixed default pool id.
	var poolId: String? by defaultIfNull(this::_poolId, "NOKIA.1")
}
