/*
 * Serializable board input; only stbLoc is required, and dirLoc defaults to null and offsetTime to
 * 0.
 */
package de.talnolor.hci.model

import kotlinx.serialization.Serializable

@Serializable
open class HCIMultiStationBoardInput @JvmOverloads constructor(
    var stbLoc: HCILocation,
    var dirLoc: HCILocation? = null,
    var offsetTime: Int = 0
)
