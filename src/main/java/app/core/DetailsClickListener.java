/*
 * Each click asks the screen's push handler to open, passing the screen's required activity and
 * the navigator NavigationUtils gives for that screen.
 */
package app.core;

import android.view.View;

public final class DetailsClickListener implements View.OnClickListener {
    public final PushMessageListScreen screen;

    public DetailsClickListener(PushMessageListScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.pushHandler.open(screen.requireActivity(), NavigationUtils.getNavigator(screen));
    }
}
