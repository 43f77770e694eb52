/*
 * Runnable that asks the push centre screen's view model to reload its data when run.
 */
package app.core;

/** Refreshes the push centre (kind 1). */
public final class RefreshRunnable implements Runnable {
    public final PushCenterMainScreen screen;
    public final int kind;

    public RefreshRunnable(PushCenterMainScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
        screen.viewModel.refresh();
    }
}
