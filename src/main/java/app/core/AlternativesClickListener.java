/*
 * Opens the subscription's connection from the message list screen when its alternatives button is
 * clicked.
 */
package app.core;

import android.view.View;

/** The subscription's connection is shown: from there other connections can be found. */
public final class AlternativesClickListener implements View.OnClickListener {
    public final PushMessageListScreen screen;

    public AlternativesClickListener(PushMessageListScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // pushHandler is set only while AvailabilityObserver reports that the subscription exists,
        // which is also when this button is enabled.
        screen.pushHandler.open(screen.requireActivity(), NavigationUtils.getNavigator(screen));
    }
}
