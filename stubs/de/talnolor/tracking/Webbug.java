/* STAND-IN for the screen tracking service, which is not connected: the tracked screen ids go to the log (tag "Webbug"). */
package de.talnolor.tracking;

import android.content.Context;
import android.util.Log;

public final class Webbug {
    private Webbug() {
    }

    public static void trackScreen(Context context, String screenId) {
        Log.i("Webbug", screenId);
    }
}
