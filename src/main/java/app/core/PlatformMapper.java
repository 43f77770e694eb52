/*
 * Converts an HCI platform into the app's Platform, keeping the text and mapping each listed HCI
 * type code to one platform type. A null input gives null, and a null or unlisted type becomes
 * UNKNOWN, so a returned platform always has a type.
 */
package app.core;

import androidx.annotation.Nullable;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.Platform;
import de.talnolor.hci.model.HCIPlatform;
import de.talnolor.hci.model.HCIPlatformType;

public final class PlatformMapper {

    @Nullable
    public static Platform toPlatform(@Nullable HCIPlatform hciPlatform) {
        // Null in, null out, so callers can pass an optional platform straight through.
        if (hciPlatform == null) {
            return null;
        }

        String txt = hciPlatform.getTxt();
        TalnolorDataTypes.PlatformType type;

        HCIPlatformType hciType = hciPlatform.getType();
        // Checked before the switch, because switching on a null enum throws NullPointerException.
        if (hciType == null) {
            type = TalnolorDataTypes.PlatformType.UNKNOWN;
        } else {
            switch (hciType) {
                case PL:
                    type = TalnolorDataTypes.PlatformType.PLATFORM;
                    break;
                case ST:
                    type = TalnolorDataTypes.PlatformType.STOP_PLATFORM;
                    break;
                case GA:
                    type = TalnolorDataTypes.PlatformType.GATE;
                    break;
                case PI:
                    type = TalnolorDataTypes.PlatformType.PIER;
                    break;
                case SL:
                    type = TalnolorDataTypes.PlatformType.PARKING_LOT;
                    break;
                case FL:
                    type = TalnolorDataTypes.PlatformType.FLOOR;
                    break;
                case CI:
                    type = TalnolorDataTypes.PlatformType.CHECK_IN;
                    break;
                case CO:
                    type = TalnolorDataTypes.PlatformType.CHECK_OUT;
                    break;
                case X:
                    type = TalnolorDataTypes.PlatformType.IGNORE;
                    break;
                case H:
                    type = TalnolorDataTypes.PlatformType.INFO;
                    break;
                // Catches any enum constant not listed above.
                default:
                    type = TalnolorDataTypes.PlatformType.UNKNOWN;
                    break;
            }
        }

        // The text is passed as received, without trimming or a null check.
        return new Platform(txt, type);
    }
}
