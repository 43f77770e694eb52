/*
 * Serializable pair of a nullable request and result, both null unless given.
 */
package de.talnolor.hci.model

import kotlinx.serialization.Serializable

@Serializable
open class HCIService_DataStoreLoad @JvmOverloads constructor(
 var req: HCIServiceRequest_DataStoreLoad? = null,
 var res: HCIServiceResult_DataStoreLoad? = null,
)
