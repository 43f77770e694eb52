/*
 * Shows a titled list dialog of push options for the connection details screen: each item is
 * turned into a label by PushItemLabelMapper, a click on an entry goes to a listener given the
 * same items, and dismissal is reported back to the screen.
 */
package app.core;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import de.talnolor.android.R;
import de.talnolor.ui.planner.screen.ConnectionDetailsScreen;

import java.util.ArrayList;
import java.util.List;

public final class ShowPushDialogRunnable implements Runnable {

    public final ConnectionDetailsScreen activity;
    public final List items;

    public ShowPushDialogRunnable(ConnectionDetailsScreen activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void run() {
        // requireContext needs the screen to still be attached when the runnable runs, or it
        // throws.
        Context context = this.activity.requireContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.haf_pushdialog_title)
                .setItems(
                        (CharSequence[]) CollectionTransforms.map(this.items, new PushItemLabelMapper()).toArray(new String[0]),
                        new ListItemClickListener(this.items, 1)
                )
                .setOnDismissListener(new DialogDismissListener(this.activity, 1));
        builder.create().show();
    }
}
