/*
 * The label is always haf_refresh; callers choose only the order and the runnable.
 */
package de.talnolor.app.menu.actions;

import app.core.MenuAction;
import de.talnolor.android.R;

/** The refresh action of a screen's menu. */
public class RefreshMenuAction extends MenuAction {
    public RefreshMenuAction(int order, Runnable action) {
        super(R.string.haf_refresh, order, action);
    }
}
