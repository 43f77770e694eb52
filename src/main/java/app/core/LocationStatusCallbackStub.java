/*
 * Binder stub for the location status callback interface. It unpacks the first transaction code
 * into a Status and a Location, then uses them to complete the result holder of the
 * LocationStatusCallback subclass.
 */
package app.core;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class LocationStatusCallbackStub extends BinderStub {
    public LocationStatusCallbackStub() {
        super("com.google.android.gms.location.internal.ILocationStatusCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel) {
        // Any other transaction code returns false, which reports it as not handled.
        if (code != FIRST_CALL_TRANSACTION) {
            return false;
        }
        // The read order is fixed: the status is read first, then the location.
        Status status = ParcelHelper.readTypedObject(parcel, Status.CREATOR);
        Location location = ParcelHelper.readTypedObject(parcel, Location.CREATOR);
        ParcelHelper.enforceNoDataAvail(parcel);
        StatusResults.complete(status, location, ((LocationStatusCallback) this).resultHolder);
        return true;
    }
}
