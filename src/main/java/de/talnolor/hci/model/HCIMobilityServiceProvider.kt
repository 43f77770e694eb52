/*
 * Serializable provider record with all fields nullable; @JvmOverloads lets Java callers pass any
 * leading subset of the five fields.
 */
package de.talnolor.hci.model

import kotlinx.serialization.Serializable

@Serializable
open class HCIMobilityServiceProvider @JvmOverloads constructor(
    var abbreviation: String? = null,
    var externalId: String? = null,
    var id: String? = null,
    var name: String? = null,
    var nameS: String? = null
)
