/*
 * Makes the push permission hint text visible. The given view must contain
 * text_push_permission_hint.
 */
package app.core;

import android.view.View;

import de.talnolor.android.R;

/** The hint that push messages need the notification permission. */
public final class PermissionHint {
    private PermissionHint() {
    }

    public static void show(View screenView) {
        screenView.findViewById(R.id.text_push_permission_hint).setVisibility(View.VISIBLE);
    }
}
