/*
 * Looks up the subscription that an opened push names and shows its message list. The database
 * read runs on the calling background thread, and only the screen change is posted to the UI
 * thread.
 */
package app.core;

import java.util.List;

import de.talnolor.data.push.PushDatabase;
import de.talnolor.utils.AppUtils;

/**
 * Handles a push the user opened (its subscription id and action): the subscription's messages
 * are shown. Runs on a background thread.
 */
public final class PushActionRunnable implements Runnable {
    public final PushCenterMainScreen screen;
    public final String aboId;
    public final String action;

    public PushActionRunnable(PushCenterMainScreen screen, String aboId, String action) {
        this.screen = screen;
        this.aboId = aboId;
        this.action = action;
    }

    @Override
    public void run() {
        if (aboId == null) {
            return;
        }
        List<BasePushAbo> abos = PushDatabase.getInstance(screen.requireContext()).pushDao().getAbos(aboId);
        // An unknown id gives an empty list, so nothing is shown; with several matches, the first
        // one is shown.
        if (!abos.isEmpty()) {
            AppUtils.runOnUiThread(() -> NavigationUtils.getNavigator(screen).showScreen(PushMessageListScreen.newInstance(abos.get(0))));
        }
    }
}
