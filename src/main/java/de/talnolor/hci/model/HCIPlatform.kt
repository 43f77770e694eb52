/*
 * A platform with a nullable txt and a nullable HCIPlatformType, both null by default.
 */
package de.talnolor.hci.model

import kotlinx.serialization.Serializable

@Serializable
open class HCIPlatform @JvmOverloads constructor(var txt: String? = null, var type: HCIPlatformType? = null)
