/* STAND-IN for the usage tracking service, which is not connected: the events go to the log. */
package de.rendavia.mticket.tracking;

import de.rendavia.mticket.common.LogCat;

public final class Tracking {
    private static final Tracker TRACKER = new Tracker();

    private Tracking() {
    }

    public static Tracker getTracker() {
        return TRACKER;
    }

    public static class Tracker {
        private static final String TAG = "Tracking";

        public void trackButtonEvent(String button) {
            LogCat.i(TAG, "button " + button);
        }

        public void trackErrorEvent(String category, String message) {
            LogCat.i(TAG, "error " + category + ": " + message);
        }
    }
}
