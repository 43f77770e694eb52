/*
 * PlatformMapper.toPlatform is checked against every HCIPlatformType plus a missing type, each
 * time with platform text "7". Each type must map to its PlatformType, and both U and a missing
 * type must give UNKNOWN. The text must pass through unchanged, and a null platform must give
 * null.
 */
package app.core

import de.talnolor.data.TalnolorDataTypes.PlatformType
import de.talnolor.hci.model.HCIPlatform
import de.talnolor.hci.model.HCIPlatformType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PlatformMapperTest {
    @Test
    fun everyTypeMapsAndMissingOrOtherIsUnknown() {
        val expected = mapOf(
            HCIPlatformType.PL to PlatformType.PLATFORM, HCIPlatformType.ST to PlatformType.STOP_PLATFORM,
            HCIPlatformType.GA to PlatformType.GATE, HCIPlatformType.PI to PlatformType.PIER,
            HCIPlatformType.SL to PlatformType.PARKING_LOT, HCIPlatformType.FL to PlatformType.FLOOR,
            HCIPlatformType.CI to PlatformType.CHECK_IN, HCIPlatformType.CO to PlatformType.CHECK_OUT,
            HCIPlatformType.X to PlatformType.IGNORE, HCIPlatformType.H to PlatformType.INFO,
            HCIPlatformType.U to PlatformType.UNKNOWN, null to PlatformType.UNKNOWN,
        )
        for ((hciType, type) in expected) {
            val platform = PlatformMapper.toPlatform(HCIPlatform("7", hciType))!!
            // The "$hciType" message names the entry that failed, printing null for the missing
            // type.
            assertEquals("$hciType", type, platform.type)
            assertEquals("7", platform.text)
        }
        assertNull(PlatformMapper.toPlatform(null))
    }
}
