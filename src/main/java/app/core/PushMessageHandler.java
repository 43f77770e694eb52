/*
 * Opens the connection details screen for a subscription. It hands the screen the subscription and
 * a connection with no sections, keyed by the subscription's id, then shows it through the
 * navigator.
 */
package app.core;

import android.app.Activity;

import java.util.Collections;

import de.talnolor.data.Connection;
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
        // A connection's subscription is kept under the connection's reconstruction key.
        screen.connection = new Connection(Collections.emptyList(), abo.getId(), null);
        // The screen is shown only after both fields are set.
        navigator.showScreen(screen);
    }
}
