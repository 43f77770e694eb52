/*
 * Reacts to whether the message list's subscription exists. It builds or drops the screen's push
 * handler and enables or disables its two buttons.
 */
package app.core;

import androidx.lifecycle.Observer;

/** Whether the message list's subscription exists (kind 2): hands its handler to the screen. */
public final class AvailabilityObserver implements Observer<Boolean> {
    public final PushMessageListScreen screen;
    public final int kind;

    public AvailabilityObserver(PushMessageListScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean available) {
        // Each true builds a fresh handler over the current subscription. Each false leaves null,
        // and both buttons are disabled with it.
        screen.pushHandler = available ? new PushMessageHandler(screen.viewModel.abo) : null;
        screen.detailsButton.setEnabled(available);
        screen.alternativesButton.setEnabled(available);
    }
}
