/*
 * Builds AndroidX alert dialogs exactly as AlertDialog.Builder does, taking the theme from the
 * given context.
 */
package app.core;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's dialog builder, in the theme of the context it is given.
 */
public class AppDialogBuilder extends AlertDialog.Builder {
    public AppDialogBuilder(Context context) {
        super(context);
    }
}
