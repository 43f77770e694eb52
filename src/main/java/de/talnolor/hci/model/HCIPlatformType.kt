/*
 * A serializable enum of eleven platform type codes, each written by its name.
 */
package de.talnolor.hci.model

import kotlinx.serialization.Serializable

@Serializable
enum class HCIPlatformType {
    PL, ST, GA, PI, SL, FL, CI, CO, X, H, U
}
