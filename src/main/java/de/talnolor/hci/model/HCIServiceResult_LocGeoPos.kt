/*
 * A service result holding locations; the list is empty when none is given.
 */
package de.talnolor.hci.model

import kotlinx.serialization.Serializable

@Serializable
open class HCIServiceResult_LocGeoPos @JvmOverloads constructor(var locL: List<HCILocation> = listOf()) :
    HCIServiceResult()
