/*
 * Holds one top-level HCI response: interface version, client info, service result frames,
 * technical messages, error code and text, and optional extras, serialized with
 * kotlinx.serialization.
 */
package de.talnolor.hci.model

import kotlinx.serialization.Serializable

/**
 * Only ver lacks a default, so input without it fails to deserialize; other missing fields take
 * their defaults, err becoming OK.
 */
@Serializable
public open class HCIResult(
    /** HCI interface version */
    public var ver: HCIVersion,

    /** Client information */
    public var cInfo: HCIClientInfo? = null,

    public var graph: HCIGraph? = null,

    public var subGraph: HCISubGraph? = null,

    /** Result list */
    public var svcResL: List<HCIServiceResultFrame> = listOf(),

    /** List of technical messages */
    public var techMsgL: List<String> = listOf(),

    public var view: HCIView? = null,

    public var country: String? = null,

    public var err: HCICoreError = HCICoreError.OK,

    public var errTxt: String? = null,

    /** Extension elements */
    public var ext: HCIExtension? = null,

    public var get: String? = null,

    public var hammError: String? = null,

    public var id: String? = null,

    public var lang: String? = null,
) {
    /**
     * Gives a receiver for companion extension functions.
     */
    public companion object
}
