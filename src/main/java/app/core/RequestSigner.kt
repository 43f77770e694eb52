/*
 * Computes an HMAC-SHA256 signature of a string with a string key.
 */
package app.core

import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** Signs request parts with the configured key: HMAC-SHA256, Base64 without line breaks. */
object RequestSigner {
    @JvmStatic
    fun sign(input: String, key: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
        // Both strings are taken as UTF-8 bytes; the 32-byte MAC becomes 44 Base64 characters.
        return Base64.encodeToString(mac.doFinal(input.toByteArray()), Base64.NO_WRAP)
    }
}
