/*
 * Handles the result of a notification permission request, which arrives as a map, for the
 * connection details screen: with a connection present and permission granted it opens the push
 * dialog with the screen's push options, and otherwise it shows a permission-denied snackbar.
 */
package app.core;

import androidx.activity.result.ActivityResultCallback;

import de.talnolor.ui.planner.screen.ConnectionDetailsScreen;
import de.talnolor.utils.PermissionUtils;

import java.util.Map;

public final class NotificationPermissionCallback implements ActivityResultCallback {

    public final ConnectionDetailsScreen activity;

    public NotificationPermissionCallback(ConnectionDetailsScreen activity) {
        this.activity = activity;
    }

    @Override // ActivityResultCallback
    public final void onActivityResult(Object value) {
        Map map = (Map) value;
        if (this.activity.getConnection() != null && PermissionUtils.hasNotificationPermission(map)) {
            this.activity.openPushDialog(this.activity.getConnection(), this.activity.pushOptions);
            return;
        }
        PermissionSnackbars.showPermissionDenied(this.activity.getView());
    }
}
