/*
 * Rebuilds marker options from a SafeParcelable parcel. It reads fields by id until the object's
 * end position, keeps defaults for any id that is absent, and passes everything to
 * MarkerOptionsData. newArray supplies typed arrays when arrays are read.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

public final class MarkerOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute parcel position where this object's
        // data ends; the loop below stops at that position.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        LatLng latLng = null;
        String title = null;
        String snippet = null;
        IBinder icon = null;
        IBinder view = null;
        String contentDescription = null;
        // These are defaults for fields missing from the parcel: floats 0, booleans false, ints 0,
        // and object fields null.
        float anchorU = 0.0f;
        float anchorV = 0.0f;
        float rotation = 0.0f;
        float infoWindowAnchorV = 0.0f;
        float zIndex = 0.0f;
        float field21 = 0.0f;
        boolean draggable = false;
        boolean visible = false;
        boolean flat = false;
        int field17 = 0;
        int field19 = 0;
        // Unlike the zero defaults, alpha defaults to fully opaque (1) and the horizontal info
        // window anchor to the centre (0.5).
        float alpha = 1.0f;
        float infoWindowAnchorU = 0.5f;
        while (parcel.dataPosition() < end) {
            // Each field begins with a header int. The cast to char keeps its low 16 bits, which
            // hold the field id, and the full header is passed on so each reader can find the
            // field's size.
            int header = parcel.readInt();
            switch ((char) header) {
                // Ids 1 and 16 have no case here; like any other unknown id, they go to default
                // and are skipped by their size.
                case 2:
                    latLng = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    title = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    snippet = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    icon = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 6:
                    anchorU = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 7:
                    anchorV = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 8:
                    draggable = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    visible = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    flat = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    rotation = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 12:
                    infoWindowAnchorU = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 13:
                    infoWindowAnchorV = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 14:
                    alpha = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 15:
                    zIndex = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 17:
                    field17 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 18:
                    view = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 19:
                    field19 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 20:
                    contentDescription = SafeParcelReader.createString(parcel, header);
                    break;
                case 21:
                    field21 = SafeParcelReader.readFloat(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not end exactly at end, for example when a field's declared size
        // disagrees with what its reader consumed.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Constructor order differs from id order: field17 (id 17) comes before view (id 18), and
        // field21 is last.
        return new MarkerOptionsData(latLng, title, snippet, icon, anchorU, anchorV, draggable, visible, flat, rotation, infoWindowAnchorU, infoWindowAnchorV, alpha, zIndex, field17, view, field19, contentDescription, field21);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array whose runtime type is MarkerOptionsData[], as opposed to Object[].
        return new MarkerOptionsData[i];
    }
}
