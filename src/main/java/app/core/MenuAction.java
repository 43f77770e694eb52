/*
 * Holds an options-menu entry's title, order and action, plus enabled and show-as-action flags.
 * The setters return this so calls can be chained.
 */
package app.core;

import android.view.MenuItem;

/**
 * An action in a screen's options menu: its title, its place in the menu and what it runs.
 */
public class MenuAction {
    public final int titleRes;
    public final int order;
    public final Runnable action;
    public boolean enabled = true;
    public boolean showAsActionIfRoom = true;
    /** The menu item while the menu is shown. */
    public MenuItem item;

    public MenuAction(int titleRes, int order, Runnable action) {
        this.titleRes = titleRes;
        this.order = order;
        this.action = action;
    }

    public MenuAction setEnabled(boolean enabled) {
        this.enabled = enabled;
        // While the menu is shown, the item follows at once; otherwise only the flag changes.
        if (item != null) {
            item.setEnabled(enabled);
        }
        return this;
    }

    public MenuAction setShowAsActionIfRoom(boolean showAsActionIfRoom) {
        // Unlike setEnabled, this only stores the flag and leaves a shown item untouched.
        this.showAsActionIfRoom = showAsActionIfRoom;
        return this;
    }
}
