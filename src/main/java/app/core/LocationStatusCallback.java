/*
 * Adds a TaskCompletionSource of Location to LocationStatusCallbackStub. The field is set once in
 * the constructor.
 */
package app.core;

import android.location.Location;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Receives a location request's status and location, and completes resultHolder's task with them. */
public final class LocationStatusCallback extends LocationStatusCallbackStub {
    public final TaskCompletionSource<Location> resultHolder;

    public LocationStatusCallback(TaskCompletionSource<Location> resultHolder) {
        this.resultHolder = resultHolder;
    }
}
