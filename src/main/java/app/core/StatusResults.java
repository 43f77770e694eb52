/*
 * Static helper that finishes a Play services task source from an API call's status and result.
 */
package app.core;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes a task from a call's status: with the result on success, else with the status's error. */
public final class StatusResults {
    /**
     * Private, so the helper can't be instantiated.
     */
    private StatusResults() {
    }

    public static <T> void complete(Status status, T result, TaskCompletionSource<T> resultHolder) {
        TaskUtil.setResultOrApiException(status, result, resultHolder);
    }
}
