package de.talnolor.hci.model

import kotlinx.serialization.Serializable

/** Loads the entry stored under key. */
@Serializable
open class HCIServiceRequest_DataStoreLoad @JvmOverloads constructor(var key: String? = null) : HCIServiceRequest()
