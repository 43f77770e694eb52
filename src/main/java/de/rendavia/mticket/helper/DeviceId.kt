/*
 * Hashes the device's Android id with SHA-256 and writes the 32 digest bytes as 64 lowercase hex
 * digits, two per byte.
 */
package de.rendavia.mticket.helper

import android.content.Context
import android.provider.Settings
import java.security.MessageDigest

object DeviceId {
    /** The device's Android id, hashed with SHA-256, as hex: it names the device without showing the id. */
    @JvmStatic
    fun getHashedDeviceId(context: Context): String {
        // When the platform returns null, the empty string is hashed instead, so the method never
        // fails on a missing id.
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        return MessageDigest.getInstance("SHA-256").digest(id.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
