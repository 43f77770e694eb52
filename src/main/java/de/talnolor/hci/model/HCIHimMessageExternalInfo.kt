/*
 * Serializable pair of optional external-id strings; @SerialName keeps the keys extId and extIdSrc
 * on the private backing fields, while the public properties route access through
 * propertyDelegate.
 */
package de.talnolor.hci.model

import app.core.propertyDelegate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class HCIHimMessageExternalInfo @JvmOverloads constructor(
    @SerialName("extId") private var _extId: String? = null,
    @SerialName("extIdSrc") private var _extIdSrc: String? = null,
) {
    // Public accessors delegate to the serialized backing properties
    public var extId: String? by propertyDelegate(::_extId, "SBB.30")
    public var extIdSrc: String? by propertyDelegate(::_extIdSrc, "SBB.30")
}
