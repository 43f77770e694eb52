/*
 * Its only constant is OK, which result frames read when err is absent.
 */
package de.talnolor.hci.model

import kotlinx.serialization.Serializable

@Serializable
enum class HCICoreError {
    OK
}
