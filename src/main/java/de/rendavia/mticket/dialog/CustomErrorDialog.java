/*
 * Builds an error dialog by handing the message resource to CustomInfoDialog, so it looks and
 * behaves exactly like an information dialog.
 */
package de.rendavia.mticket.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** An error dialog: the message and an OK button, to be completed and shown by the caller. */
public final class CustomErrorDialog {
    private CustomErrorDialog() {
    }

    public static AlertDialog.Builder build(Context context, int messageRes) {
        return CustomInfoDialog.build(context, messageRes);
    }
}
