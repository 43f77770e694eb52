/*
 * Subscribes a take-me-there view's history observer to the quick access location history with
 * observeForever, so updates reach it without a lifecycle owner.
 */
package app.core;

import de.talnolor.data.history.History;
import de.talnolor.ui.takemethere.view.TakeMeThereView;

public final class TakeMeThereRunnable implements Runnable {

    public final TakeMeThereView view;

    public TakeMeThereRunnable(TakeMeThereView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        TakeMeThereView takeMeThereView = this.view;
        // Dereferences the view first, so a null view fails here.
        takeMeThereView.getClass();
        // Observe the quick access location history
        History.getQuickAccessLocationHistory()
                .getLiveItems()
                .observeForever(takeMeThereView.historyObserver);
    }
}
