package de.talnolor.hci.model

import kotlinx.serialization.Serializable

/** The entry's data; null when nothing is stored under the key. */
@Serializable
open class HCIServiceResult_DataStoreLoad @JvmOverloads constructor(var data: String? = null) : HCIServiceResult()
