/*
 * Holds one tab's settings in public final fields set once by the constructor; screen is the given
 * Fragment instance itself, shared by every holder of this definition.
 */
package app.core;

import androidx.fragment.app.Fragment;

/** One tab of a tabbed screen: its tag, title, icon (0 for none) and the screen it shows. */
public final class TabDefinition {
    public final String tag;
    public final int titleRes;
    public final int iconRes;
    public final Fragment screen;

    public TabDefinition(String tag, int titleRes, int iconRes, Fragment screen) {
        this.tag = tag;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.screen = screen;
    }
}
