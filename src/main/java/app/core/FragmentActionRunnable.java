/*
 * Runs one of two deferred fragment actions chosen by an int: 0 shows the overview list, and any
 * other value enables the fragment's search menu item when one exists. The fragment must be of the
 * type that its action casts to.
 */
package app.core;

import androidx.fragment.app.Fragment;

import de.rendavia.mticket.overview.TICKeosOverviewListFragment;

public final class FragmentActionRunnable implements Runnable {
    public final int action;
    public final Fragment fragment;

    public FragmentActionRunnable(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int action = this.action;
        Fragment fragment = this.fragment;

        switch (action) {
            case 0:
                ((TICKeosOverviewListFragment) fragment).setListShown(true);
                break;
            default:
                MenuAction searchMenuItem = ((ActionMenuFragment) fragment).searchMenuItem;
                if (searchMenuItem != null) {
                    searchMenuItem.setEnabled(true);
                }
                break;
        }
    }
}
