/*
 * Hides the push request screen's progress dialog, then shows an error alert with the given
 * message and a cancel button, but only if that screen is still current in its navigator.
 */
package app.core;

import androidx.appcompat.app.AlertDialog;

import de.talnolor.android.R;

public final class ErrorDialogRunnable implements Runnable {
    public final PushRequestCallback callback;
    public final CharSequence message;

    public ErrorDialogRunnable(PushRequestCallback callback, CharSequence message) {
        this.callback = callback;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PushRequestScreen screen = this.callback.screen;
        // The dialog is dismissed first and in every case, so the progress indicator goes away
        // even when no alert is shown.
        screen.progressDialog.dismiss();
        // only show the error while this screen is the current one
        if (screen == NavigationUtils.getNavigator(screen).getCurrentScreen()) {
            new AlertDialog.Builder(screen.requireContext()).setTitle(R.string.haf_error_push).setMessage(this.message).setNegativeButton(R.string.haf_cancel, null).show();
        }
    }
}
