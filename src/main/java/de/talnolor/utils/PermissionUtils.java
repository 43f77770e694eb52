/*
 * Two permission checks. One reads a request's result map, where a missing or false entry counts
 * as not granted. The other asks the system about each permission and stops at the first one
 * denied.
 */
package de.talnolor.utils;

import android.Manifest;
import android.content.Context;

import java.util.Map;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** Reads the result map of a permission request (permission to granted). */
    public static boolean hasNotificationPermission(Map<String, Boolean> results) {
        return Boolean.TRUE.equals(results.get(Manifest.permission.POST_NOTIFICATIONS));
    }

    /** Whether all permissions of the group are granted. */
    public static boolean getPermissionsState(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!AppUtils.hasPermission(context, permission)) {
                return false;
            }
        }
        // An empty permissions array yields true.
        return true;
    }
}
