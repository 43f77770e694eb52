/*
 * Serializable style codes, each holding a string equal to its name, which toString returns.
 */
package de.talnolor.hci.model

import kotlinx.serialization.Serializable

@Serializable
enum class HCIMessageStyleType(val value: kotlin.String) {

    C("C"),

    I("I"),

    M("M"),

    U("U");

    override fun toString(): String = value

    companion object {

        /**
         * Linear search over all four constants; a string with no match throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun fromValue(value: String) = requireNotNull(HCIMessageStyleType.values().find { enum -> enum.value == value }) { "Illegal value: $value" }
    }
}
