/*
 * Serializable message category codes; value mirrors each constant's name, and toString and
 * fromValue convert between constant and string.
 */
package de.talnolor.hci.model

import kotlinx.serialization.Serializable

@Serializable
enum class HCIMessageType(val value: kotlin.String) {

    EXTC("EXTC"),

    HIM("HIM"),

    ICON("ICON"),

    REM("REM"),

    TRAF("TRAF"),

    UNDEF("UNDEF");

    override fun toString(): String = value

    companion object {

        /**
         * Case-sensitive lookup: "TRAF" yields TRAF, while "traf" fails requireNotNull.
         */
        @JvmStatic
        fun fromValue(value: String) = requireNotNull(HCIMessageType.values().find { enum -> enum.value == value }) { "Illegal value: $value" }
    }
}
