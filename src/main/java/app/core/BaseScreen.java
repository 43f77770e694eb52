/*
 * Gives every screen a title and an options menu built from MenuAction objects. Actions must be
 * added before onCreate, which turns the menu on only if there are any and trmEnabled is set.
 * onCreateOptionsMenu then creates one item per action, and onOptionsItemSelected runs the action
 * of the tapped item. setTitle stores the title so that onResume can apply it again.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/**
 * A screen the launcher activity shows: its title and the actions of its options menu.
 */
public class BaseScreen extends Fragment {
    /** Set once the screen holds all it needs to be shown. */
    public boolean configured;
    /**
     * Kept in insertion order; the menu places the items by each action's order value.
     */
    public final ArrayList<MenuAction> menuActions = new ArrayList<>();
    /** The screen whose scope this one is bound to, when it is a part of that screen (a tab). */
    public BaseScreen scope;
    /**
     * Must be cleared by disableTrm before onCreate, because onCreate decides whether the menu is
     * shown.
     */
    public boolean trmEnabled = true;
    /**
     * 0 means no title, and onResume then leaves the activity's title alone.
     */
    public int titleRes;
    /** The activity that last showed this screen, still known once the screen is replaced. */
    public FragmentActivity shownBy;

    public MenuAction addMenuAction(MenuAction action) {
        menuActions.add(action);
        return action;
    }

    public MenuAction addSimpleMenuAction(int titleRes, int order, Runnable action) {
        return addMenuAction(new MenuAction(titleRes, order, action));
    }

    /** The screen's own (top right) menu is not shown, e.g. for a tab of another screen. */
    public void disableTrm() {
        trmEnabled = false;
    }

    public void bindToScope(BaseScreen scope) {
        this.scope = scope;
    }

    public void setTitle(int titleRes) {
        this.titleRes = titleRes;
        // The title is stored even with no activity or with trmEnabled false, so onResume can
        // still apply it later.
        if (getActivity() != null && trmEnabled) {
            getActivity().setTitle(titleRes);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        shownBy = requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(trmEnabled && !menuActions.isEmpty());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (titleRes != 0) {
            setTitle(titleRes);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        for (MenuAction action : menuActions) {
            // Every item gets Menu.NONE as its id, so items are told apart by identity below, not
            // by id.
            action.item = menu.add(Menu.NONE, Menu.NONE, action.order, action.titleRes);
            action.item.setEnabled(action.enabled);
            action.item.setShowAsAction(action.showAsActionIfRoom ? MenuItem.SHOW_AS_ACTION_IF_ROOM : MenuItem.SHOW_AS_ACTION_NEVER);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        for (MenuAction action : menuActions) {
            // Compares by reference with the item made in onCreateOptionsMenu. An item that
            // belongs to no action goes to the superclass.
            if (action.item == item) {
                action.action.run();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
