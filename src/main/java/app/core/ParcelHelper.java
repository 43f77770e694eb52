/*
 * Two Parcel helpers: one reads a nullable object behind an int presence flag, and one fails when
 * bytes remain after reading.
 */
package app.core;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads the values a binder call carries. */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** A typed object: a 0 marks null, anything else is followed by the object. */
    public static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void enforceNoDataAvail(Parcel parcel) {
        int unread = parcel.dataAvail();
        // Any leftover bytes, for example 4 unread after all fields, raise BadParcelableException
        // with the count.
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }
}
