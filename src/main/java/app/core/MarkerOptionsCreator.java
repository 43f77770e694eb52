package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

/**
 * Reads MarkerOptionsData from a parcel as fields tagged with an id, in any order, up to the end
 * offset given by the object header.
 */
public final class MarkerOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        LatLng latLng = null;
        String str = null;
        String str2 = null;
        IBinder iBinder = null;
        IBinder iBinder2 = null;
        String str3 = null;
        float f = 0.0f;
        float f2 = 0.0f;
        float f3 = 0.0f;
        float f4 = 0.0f;
        float f5 = 0.0f;
        float f6 = 0.0f;
        boolean z = false;
        boolean z3 = false;
        boolean z4 = false;
        int i = 0;
        int i2 = 0;
        // These are the defaults when a field is absent: 1.0 for field 14 and 0.5 for field 12.
        // All other values default to zero, false or null.
        float f7 = 1.0f;
        float f8 = 0.5f;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id.
            switch ((char) header) {
                case 2:
                    latLng = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    iBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 6:
                    f = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 7:
                    f2 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case '\b':
                    z = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case '\t':
                    z3 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case '\n':
                    z4 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    f3 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case '\f':
                    f8 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case '\r':
                    f4 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 14:
                    f7 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 15:
                    f5 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 17:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 18:
                    iBinder2 = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 19:
                    i2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 20:
                    str3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 21:
                    f6 = SafeParcelReader.readFloat(parcel, header);
                    break;
                // Unknown ids are skipped using their length, so fields from newer writers do not
                // break reading.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // The read position is checked against the end offset before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field-id order, 2 through 21. No id 16 is read.
        return new MarkerOptionsData(latLng, str, str2, iBinder, f, f2, z, z3, z4, f3, f8, f4, f7, f5, i, iBinder2, i2, str3, f6);
    }

    @Override
    public final Object[] newArray(int i) {
        // Array of the given length with every element null.
        return new MarkerOptionsData[i];
    }
}
