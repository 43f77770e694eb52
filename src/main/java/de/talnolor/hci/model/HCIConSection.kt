/*
 * Holds one section of a routing connection as a serializable model: its departure and arrival
 * stops, journey, change data, nested child sections, messages and errors. Three values live in
 * private fields serialized under the public key names and are read through versionedProperty
 * delegates that also carry a default and version tags.
 */
package de.talnolor.hci.model

import app.core.versionedProperty
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every constructor parameter has a default, so JvmOverloads gives Java callers overloads that
 * omit trailing arguments; childSecL nests further sections of this same type.
 */
@Serializable
open class HCIConSection @JvmOverloads constructor(
    var arr: HCIJourneyStop? = null,
    var chg: HCIChange? = null,
    var childSecL: List<HCIConSection> = listOf(),
    var dep: HCIJourneyStop? = null,
    var eco: HCIEco? = null,
    var errL: List<HCIConSectionErrorType> = listOf(),
    var gis: HCIGisRoute? = null,
    var jny: HCIJourney? = null,
    var msgL: List<HCIMessage> = listOf(),
    var parJnyL: List<HCIJourney> = listOf(),
    var hide: Boolean = false,
    var id: String? = null,
    @SerialName("isChangeRequired")
    private var _isChangeRequired: Boolean = true,
    var isPref: Boolean = false,
    var minChg: String? = null,
    var preEdgeId: String? = null,
    var preNodeId: String? = null,
    var recState: HCIReconstructionState? = null,
    @SerialName("resRecommendation")
    private var _resRecommendation: HCIReservationRecommendation = HCIReservationRecommendation.U,
    @SerialName("resState")
    private var _resState: HCIReservationState = HCIReservationState.U,
    var type: HCIConSectionType? = null
) {
    // Each delegate wraps its backing field together with a default value and the interface versions it is tied to
    var isChangeRequired: Boolean by versionedProperty(true, ::_isChangeRequired, "SBB.29")

    /**
     * The default U matches the backing field's constructor default, so both start from the same
     * value.
     */
    var resRecommendation: HCIReservationRecommendation by versionedProperty(
        HCIReservationRecommendation.U, ::_resRecommendation,
        "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a", "DB.R20.08.a", "DB.R20.08.b", "DB.R20.10.a", "DB.R20.10.b", "DB.R20.12.a", "DB.R20.12.b", "DB.R21.06.a", "DB.R21.12.a", "DB.R22.04.a", "DB.R22.08.a"
    )

    /**
     * This version list starts at DB.R16.06.a, earlier than the list for resRecommendation.
     */
    var resState: HCIReservationState by versionedProperty(
        HCIReservationState.U, ::_resState,
        "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a", "DB.R20.08.a", "DB.R20.08.b", "DB.R20.10.a", "DB.R20.10.b", "DB.R20.12.a", "DB.R20.12.b", "DB.R21.06.a", "DB.R21.12.a", "DB.R22.04.a", "DB.R22.08.a"
    )
}
