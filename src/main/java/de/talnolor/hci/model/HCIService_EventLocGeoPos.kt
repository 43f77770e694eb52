/*
 * Pairs one request with its result for serialization; either one may stay null.
 */
package de.talnolor.hci.model

import kotlinx.serialization.Serializable

@Serializable
open class HCIService_EventLocGeoPos @JvmOverloads constructor(
 var req: HCIServiceRequest_EventLocGeoPos? = null,
 var res: HCIServiceResult_EventLocGeoPos? = null,
)
