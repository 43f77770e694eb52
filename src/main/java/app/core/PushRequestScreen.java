/*
 * Base screen that runs a push request on a background thread behind a modal progress dialog and
 * reports the end through PushRequestCallback.
 */
package app.core;

import androidx.appcompat.app.AlertDialog;

import de.talnolor.android.R;
import de.talnolor.utils.ConcurrencyUtils;

/** A screen that sends push requests (e.g. a subscription) behind a progress dialog. */
public class PushRequestScreen extends BaseScreen {
    public AlertDialog progressDialog;

    /** Runs the request off the main thread; a failure shows the error dialog. */
    public void startPushRequest(Runnable request) {
        progressDialog = new AlertDialog.Builder(requireContext()).setMessage(R.string.haf_push_request_progress).setCancelable(false).show();
        PushRequestCallback callback = new PushRequestCallback(this);
        // Resolved here on the calling thread, so the background task needs no context.
        String failed = getString(R.string.haf_push_request_failed);
        ConcurrencyUtils.runOnBackgroundThread(() -> {
            try {
                request.run();
            } catch (RuntimeException e) {
                callback.onError(failed);
                // Returning here keeps onSuccess from also running after an error.
                return;
            }
            callback.onSuccess();
        });
    }
}
