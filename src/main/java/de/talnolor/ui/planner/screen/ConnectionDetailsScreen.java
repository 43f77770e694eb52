package de.talnolor.ui.planner.screen;

import java.util.ArrayList;

import app.core.BaseScreen;
import de.talnolor.data.Connection;

/**
 * Shows one connection; from here push messages for it can be ordered.
 */
public class ConnectionDetailsScreen extends BaseScreen {
    public static int clinitTrigger;

    /** The choices of the push dialog. */
    public ArrayList pushOptions = new ArrayList();
    public Connection connection;

    public Connection getConnection() {
        return connection;
    }

    /** Builds the screen's view again from its connection. */
    public void refresh() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().detach(this).attach(this).commitAllowingStateLoss();
        }
    }

    public void openPushDialog(Connection connection, ArrayList options) {
    }
}
