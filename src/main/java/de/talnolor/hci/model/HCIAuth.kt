/*
 * Serializable auth data with a nullable type and aid, both null by default.
 */
package de.talnolor.hci.model

import kotlinx.serialization.Serializable

@Serializable
open class HCIAuth @JvmOverloads constructor(var type: String? = null, var aid: String? = null)
