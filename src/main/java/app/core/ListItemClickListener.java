/*
 * Casts the clicked position's entry in items to PushOption and runs its action, so items must
 * hold only PushOption entries in the dialog's order. kind is stored but onClick never reads it.
 */
package app.core;

import android.content.DialogInterface;

import java.util.List;

/** Runs the push dialog choice that was clicked (kind 1). */
public final class ListItemClickListener implements DialogInterface.OnClickListener {
    public final List items;
    public final int kind;

    public ListItemClickListener(List items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((PushOption) items.get(which)).action.run();
    }
}
