/*
 * Holds a serializable request made of auth, client, language, version and service request frames,
 * plus optional fields that default to null, false or zero.
 */
package de.talnolor.hci.model

import kotlinx.serialization.Serializable

/**
 * Each svcReqL element is encoded with HCIServiceRequestFrameSerializer instead of a generated
 * serializer.
 */
@Serializable
open class HCIRequest @JvmOverloads constructor(
    var auth: HCIAuth,
    var client: HCIClient,
    var lang: String,
    var ver: HCIVersion,
    var svcReqL: List<@Serializable(with = HCIServiceRequestFrameSerializer::class) HCIServiceRequestFrame>,
    var usr: HCIRequestUser? = null,
    var country: String? = null,
    var ext: HCIExtension? = null,
    var formatted: Boolean = false,
    var graphIdx: Int = 0,
    var id: String? = null,
    var subGraphIdx: Int = 0,
    var viewIdx: Int = 0
)
