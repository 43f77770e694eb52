/*
 * Switches the screen's refresh action on each change of the loading flag: disabled while the flag
 * is true, enabled while it is false.
 */
package app.core;

import androidx.lifecycle.Observer;

/** The push centre's loading status (kind 2): no refresh while loading. */
public final class ScreenObserver implements Observer<Boolean> {
    public final PushCenterMainScreen screen;
    public final int kind;

    public ScreenObserver(PushCenterMainScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean loading) {
        // Changes that arrive before the action exists are ignored.
        if (screen.refreshAction != null) {
            screen.refreshAction.setEnabled(!loading);
        }
    }
}
