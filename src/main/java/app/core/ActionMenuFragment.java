/*
 * Gives a screen a field for its search menu action.
 */
package app.core;

/** A screen with a search action in its menu. */
public class ActionMenuFragment extends BaseScreen {
    public MenuAction searchMenuItem;
}
