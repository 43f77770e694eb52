package de.talnolor.tracking;

import android.content.Context;
import android.util.Log;

/**
 * Screen tracking. No tracking service is part of this app: the tracked screens go to the log
 * (tag "Webbug").
 */
public final class Webbug {
    private Webbug() {
    }

    public static void trackScreen(Context context, String screenId) {
        Log.i("Webbug", screenId);
    }
}
