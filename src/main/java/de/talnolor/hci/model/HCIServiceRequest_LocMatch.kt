/*
 * Holds the options of a location-match request as a serializable subclass of HCIServiceRequest.
 * Country and data source are stored in internal fields serialized as "cntry" and "dts", and
 * callers use the delegated properties further down.
 */
package de.talnolor.hci.model

import app.core.VersionedPropertyDelegates
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class HCIServiceRequest_LocMatch @JvmOverloads constructor(
    var input: HCILocationInput,

    @SerialName("cntry")
    internal var _cntry: String? = null,

    @SerialName("dts")
    internal var _dts: HCILocMatchDataSource = HCILocMatchDataSource.GS,

    var fillEquivalentNames: Boolean = false,
    var getCatRepresentative: Boolean = false,
    var getNameTranslations: Boolean = false,
    var getProducts: Boolean = true,
    var replaceRealMeta: Boolean = false,
) : HCIServiceRequest() {

    /**
     * Reads and writes go through a delegate built over the _cntry reference and this list of
     * version tags, so serialized output follows _cntry.
     */
    var cntry: String? by VersionedPropertyDelegates.nullableProperty(this::_cntry, "DB.R15.04.a", "DB.R15.06.a",
        "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a",
        "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a",
        "DB.R19.12.a", "DB.R20.08.a", "DB.R20.08.b", "DB.R20.10.a", "DB.R20.10.b", "DB.R20.12.a", "DB.R20.12.b",
        "DB.R21.06.a", "DB.R21.12.a", "DB.R22.04.a", "DB.R22.08.a")

    /**
     * Passes GS to the delegate, matching the constructor default for _dts.
     */
    var dts: HCILocMatchDataSource by VersionedPropertyDelegates.propertyWithDefault(HCILocMatchDataSource.GS,
        this::_dts, "DB.R15.04.a", "DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a",
        "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a",
        "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a", "DB.R20.08.a", "DB.R20.08.b", "DB.R20.10.a",
        "DB.R20.10.b", "DB.R20.12.a", "DB.R20.12.b", "DB.R21.06.a", "DB.R21.12.a", "DB.R22.04.a", "DB.R22.08.a")
}
