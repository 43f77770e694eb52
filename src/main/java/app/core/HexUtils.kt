/*
 * Turns hex text into bytes, two digits per byte; a trailing odd digit is dropped.
 */
package app.core

object HexUtils {
    /** "0aff" gives the bytes 0x0A, 0xFF. */
    @JvmStatic
    fun toBytes(hex: String): ByteArray = ByteArray(hex.length / 2) { hex.substring(2 * it, 2 * it + 2).toInt(16).toByte() }
}
