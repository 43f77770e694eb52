/*
 * Shows a long toast saying the permission was denied, using the given view only for its context.
 */
package app.core;

import android.view.View;
import android.widget.Toast;

import de.talnolor.android.R;

public final class PermissionSnackbars {
    private PermissionSnackbars() {
    }

    /** Tells the user that the permission was not granted. */
    public static void showPermissionDenied(View view) {
        Toast.makeText(view.getContext(), R.string.haf_push_permission_denied, Toast.LENGTH_LONG).show();
    }
}
