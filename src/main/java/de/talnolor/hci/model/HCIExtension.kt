package de.talnolor.hci.model

import kotlinx.serialization.Serializable

/** The interface extension (profile) a request is written for, e.g. "SBB.30". */
@Serializable
open class HCIExtension @JvmOverloads constructor(var id: String? = null)
