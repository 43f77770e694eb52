/*
 * Holds certificate fields as nullable, mutable properties and computes how much of the validity
 * period remains.
 */
package de.rendavia.mticket.model.ticket.security.motics

import java.util.Date

/** The fields of a Motics device certificate: holder (CHR), authority (CAR) and validity. */
class MoticsCertificate {
    var chr: String? = null
    var car: String? = null
    var validityBegin: Date? = null
    var validityEnd: Date? = null

    /** The part of the validity period still ahead at the given time, 0 to 100; 0 without a period. */
    fun getRemainingValidityInPercent(now: Date): Int {
        val begin = validityBegin?.time ?: return 0
        val end = validityEnd?.time ?: return 0
        if (end <= begin) return 0
        // Multiplying before dividing keeps precision. Example: begin 0, end 1000, now 250 gives
        // 750 × 100 / 1000 = 75. Times before begin exceed 100 and times after end go negative,
        // and both are clamped.
        return ((end - now.time) * 100 / (end - begin)).coerceIn(0, 100).toInt()
    }
}
