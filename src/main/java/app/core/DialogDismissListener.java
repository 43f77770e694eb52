/*
 * Calls refresh on the connection details screen each time the dialog closes. Android calls
 * onDismiss for every dismissal, whether by button, back press, cancel or dismiss().
 */
package app.core;

import android.content.DialogInterface;

import de.talnolor.ui.planner.screen.ConnectionDetailsScreen;

/** After the push dialog (kind 1) the connection screen shows its state again. */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final ConnectionDetailsScreen screen;
    public final int kind;

    public DialogDismissListener(ConnectionDetailsScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        screen.refresh();
    }
}
