/*
 * Observer that shows every status message it receives as a long toast in the push centre screen's
 * context; each change makes a new toast.
 */
package app.core;

import android.widget.Toast;

import androidx.lifecycle.Observer;

/** Shows the push centre's status messages (kind 2). */
public final class ScreenEventHandler implements Observer<String> {
    public final PushCenterMainScreen screen;
    public final int kind;

    public ScreenEventHandler(PushCenterMainScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onChanged(String message) {
        Toast.makeText(screen.requireContext(), message, Toast.LENGTH_LONG).show();
    }
}
