/*
 * A serializable client with nullable id, name and v, each null by default.
 */
package de.talnolor.hci.model

import kotlinx.serialization.Serializable

@Serializable
open class HCIClient @JvmOverloads constructor(var id: String? = null, var name: String? = null, var v: String? = null)
