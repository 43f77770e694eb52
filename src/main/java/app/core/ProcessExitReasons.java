/*
 * Returns this app's recorded process exit reasons. A null package, pid 0 and max 0 request all
 * entries for the caller's own package.
 */
package app.core;

import android.app.ActivityManager;

import java.util.List;

public final class ProcessExitReasons {
    public static List getProcessExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
