/*
 * Pairs a service method with a parameter group type in a serializable form, where elmX is
 * optional and defaults to null.
 */
package de.talnolor.hci.model

import kotlinx.serialization.Serializable

@Serializable
open class HCIRequestParameterGroup @JvmOverloads constructor(
    var meth: HCIServiceMethod,
    var type: HCIRequestParameterGroupType,
    var elmX: Int? = null
)
