/*
 * Returns an AlertDialog.Builder with a message and an OK button. The resource overload resolves
 * the string and passes it to the text overload, so both build the same dialog.
 */
package de.rendavia.mticket.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;


/** An information dialog: the message and an OK button, to be completed and shown by the caller. */
public final class CustomInfoDialog {
    private CustomInfoDialog() {
    }

    public static AlertDialog.Builder build(Context context, int messageRes) {
        return build(context, context.getString(messageRes));
    }

    public static AlertDialog.Builder build(Context context, String message) {
        // The builder comes back unshown, so the caller can add a title or buttons before calling
        // show().
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
    }
}
