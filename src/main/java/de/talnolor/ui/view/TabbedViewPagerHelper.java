/*
 * Builds the tab UI in code inside an existing view, so setup must run after the host fragment's
 * view exists. Each call adds another button row and page frame to the view found by tabHostId.
 * Every button carries its tab's tag. select marks the button whose tag matches as selected and
 * swaps the tab's screen into the page through the host's child fragment manager. A tab list with
 * no entries gets an empty row and no screen.
 */
package de.talnolor.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.core.TabDefinition;
import de.talnolor.android.R;

/**
 * Fills a tab host view (a vertical LinearLayout): a row of tab buttons, then the selected tab's
 * screen as a child screen of the host. The first tab is selected.
 */
public final class TabbedViewPagerHelper {
    private final Fragment host;

    public TabbedViewPagerHelper(Fragment host) {
        this.host = host;
    }

    public void setup(List<TabDefinition> tabs, View root, int tabHostId) {
        ViewGroup tabHost = root.findViewById(tabHostId);
        LinearLayout tabRow = new LinearLayout(root.getContext());
        FrameLayout page = new FrameLayout(root.getContext());
        // A fixed id: the tab screens find their page again when the host returns from the back stack.
        page.setId(R.id.tab_page);
        tabHost.addView(tabRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 makes the page fill whatever height the tab row leaves over.
        tabHost.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        for (TabDefinition tab : tabs) {
            Button button = new Button(root.getContext());
            button.setText(tab.titleRes);
            button.setTag(tab.tag);
            button.setBackgroundResource(R.drawable.haf_tab_background);
            button.setTextColor(root.getContext().getColorStateList(R.color.haf_tab_text));
            button.setOnClickListener(v -> select(tabRow, page, tab));
            // A width of 0 with weight 1 splits the row evenly, so with three tabs each button
            // takes a third.
            tabRow.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (!tabs.isEmpty()) {
            select(tabRow, page, tabs.get(0));
        }
    }

    private void select(LinearLayout tabRow, FrameLayout page, TabDefinition tab) {
        for (int i = 0; i < tabRow.getChildCount(); i++) {
            // Selection is matched by tag equality, so tab.tag must be non-null, and two tabs
            // sharing a tag would both show as selected.
            tabRow.getChildAt(i).setSelected(tab.tag.equals(tabRow.getChildAt(i).getTag()));
        }
        // replace discards whatever screen the page held. commit is asynchronous, so the new
        // screen appears on a later main-loop pass.
        host.getChildFragmentManager().beginTransaction().replace(page.getId(), tab.screen).commit();
    }
}
