/*
 * Switches the active backend by saving it and then loading the saved one as active. A failed
 * change is only written to the log, with its stack trace.
 */
package de.rendavia.mticket.helper;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.common.LogCat;

/** Switches the active backend once the session allows it. */
public final class BackendChangeHelper {
    private static final String TAG = "BackendChangeHelper";

    private BackendChangeHelper() {
    }

    /** Saves the backend's key and makes it the active backend. */
    public static void executeBackendChange(Context context, Backend backend) {
        BackendManager.saveActiveBackend(context, backend);
        // loadActiveBackend takes no backend argument, so this order matters: save first, then
        // load.
        BackendManager.loadActiveBackend(context);
    }

    public static void notifyBackendChangeError(Throwable t) {
        LogCat.stackTrace(TAG, "backend change failed", t);
    }
}
