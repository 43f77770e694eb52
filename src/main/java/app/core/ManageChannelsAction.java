/*
 * Opens a multi-choice dialog of region channels, pre-checked from the view model's
 * comma-separated subscribedChannels. On OK it writes the checked ids back as one comma-separated
 * string in resource order. Cancel leaves the stored value unchanged.
 */
package app.core;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.talnolor.android.R;

/** Lets the user choose the region channels the subscriptions receive. */
public final class ManageChannelsAction implements Runnable {
    public final PushCenterMainScreen screen;

    public ManageChannelsAction(PushCenterMainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        String[] ids = screen.getResources().getStringArray(R.array.haf_push_region_channel_ids);
        // The id and name arrays must match index by index, because the dialog's position indexes
        // ids. An empty stored value splits to one empty string, which matches no id, so nothing
        // is checked.
        List<String> stored = Arrays.asList(screen.viewModel.subscribedChannels.getValue().split(","));
        boolean[] checked = new boolean[ids.length];
        for (int i = 0; i < ids.length; i++) {
            checked[i] = stored.contains(ids[i]);
        }
        new AlertDialog.Builder(screen.requireContext())
                .setTitle(R.string.haf_push_manage_region_channels)
                .setMultiChoiceItems(R.array.haf_push_region_channel_names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    List<String> chosen = new ArrayList<>();
                    for (int i = 0; i < ids.length; i++) {
                        if (checked[i]) {
                            chosen.add(ids[i]);
                        }
                    }
                    // Rebuilt from ids, so stored values not in the id array are dropped. For
                    // example, ids a,b,c with b and c checked store "b,c", and none checked stores
                    // an empty string.
                    screen.viewModel.setSubscribedChannels(String.join(",", chosen));
                })
                .setNegativeButton(R.string.haf_cancel, null)
                .show();
    }
}
