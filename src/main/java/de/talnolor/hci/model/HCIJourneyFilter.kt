/*
 * A journey filter with a required type. Its mode and value are optional and default to null.
 */
package de.talnolor.hci.model

import kotlinx.serialization.Serializable

@Serializable
open class HCIJourneyFilter @JvmOverloads constructor(
    var type: HCIJourneyFilterType,
    var mode: HCIJourneyFilterMode? = null,
    var value: String? = null
)
