/*
 * Reports the outcome of a background push request; both paths hop to the UI thread because the
 * request finishes off it.
 */
package app.core;

import de.talnolor.utils.AppUtils;

/** The end of a push request of a screen, handled on the main thread. */
public final class PushRequestCallback {
    public final PushRequestScreen screen;

    public PushRequestCallback(PushRequestScreen screen) {
        this.screen = screen;
    }

    public void onSuccess() {
        // The field is read when onSuccess runs, so it dismisses whichever dialog the field holds
        // at that moment.
        AppUtils.runOnUiThread(screen.progressDialog::dismiss);
    }

    public void onError(CharSequence message) {
        AppUtils.runOnUiThread(new ErrorDialogRunnable(this, message));
    }
}
