/*
 * Serializable display codes whose value string equals each constant's name; toString returns that
 * string.
 */
package de.talnolor.hci.model

import kotlinx.serialization.Serializable

@Serializable
enum class HCIMessageDisplayType(val value: kotlin.String) {

    COL("COL"),

    EXP("EXP"),

    HIDE("HIDE"),

    U("U");

    override fun toString(): String = value

    companion object {

        /**
         * Exact, case-sensitive match: "hide" or any unlisted string throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun fromValue(value: String) = requireNotNull(HCIMessageDisplayType.values().find { enum -> enum.value == value }) { "Illegal value: $value" }
    }
}
