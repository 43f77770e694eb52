package app.core;

import android.app.Activity;

import de.talnolor.ui.planner.screen.ConnectionDetailsScreen;

/** Opens what a subscription's messages are about: its connection. */
public final class PushMessageHandler {
    public final BasePushAbo abo;

    public PushMessageHandler(BasePushAbo abo) {
        this.abo = abo;
    }

    public void open(Activity activity, MainActivity navigator) {
        ConnectionDetailsScreen screen = new ConnectionDetailsScreen();
        screen.pushAbo = abo;
        navigator.showScreen(screen);
    }
}
