/*
 * Finds the MainActivity for a screen: the fragment's attached activity, or else the shownBy field
 * of the screen cast to BaseScreen.
 */
package app.core;

import androidx.fragment.app.Fragment;

public final class NavigationUtils {
    private NavigationUtils() {
    }

    /** The navigator of a screen is the activity that shows it, or last showed it once it is replaced. */
    public static MainActivity getNavigator(Fragment screen) {
        return (MainActivity) (screen.getActivity() != null ? screen.getActivity() : ((BaseScreen) screen).shownBy);
    }
}
