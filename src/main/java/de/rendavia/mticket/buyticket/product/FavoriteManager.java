/*
 * Drives the dialogs for saving a product as a named favorite. showAddFavoriteDialog builds a
 * dialog with a name field, stores the created dialog in mDialog, and on confirm hands the
 * non-empty name with the product identifier, ticket action and summary result to the repository
 * wrapper. The wrapper's result comes back through dismissAndNotify, which closes mDialog,
 * refreshes product widgets on SAVED and informs the caller's callback. The name-exists dialog
 * reopens the add dialog with the same arguments, and the last two builders only format an error
 * or success message. Every show method returns a builder, and the caller decides when to show it.
 */
package de.rendavia.mticket.buyticket.product;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import de.rendavia.mticket.buyticket.favorite.FavoriteRepository;
import de.rendavia.mticket.buyticket.favorite.FavoriteRepositoryWrapper;
import de.rendavia.mticket.common.GraphicUtils;
import de.rendavia.mticket.dialog.CustomErrorDialog;
import de.rendavia.mticket.dialog.CustomInfoDialog;
import de.rendavia.mticket.helper.EosViewUtils;
import de.rendavia.mticket.model.SummaryResult;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.ticket.action.TicketAction;
import de.rendavia.mticket.services.widget.ProductsAppWidgetProvider;
import de.tickeos.mobile.android.R;

import app.core.AppDialogBuilder;

public class FavoriteManager {

    public static final String TAG = "FavoriteManager";

    @NonNull
    private final Context mContext;

    @NonNull
    private final FavoriteRepositoryWrapper repositoryWrapper;

    /**
     * Null until showAddFavoriteDialog first runs; each later call overwrites it with the newest
     * created dialog.
     */
    private AlertDialog mDialog = null;

    public FavoriteManager(@NonNull final Context context, @NonNull final FavoriteRepositoryWrapper repositoryWrapper) {
        this.mContext = context;
        this.repositoryWrapper = repositoryWrapper;
    }

    /**
     * Closes the latest add dialog and passes the repository result on. The result must not be
     * null, because comparing it with SAVED unboxes it. Only SAVED refreshes the product
     * widgets, but every result reaches the callback.
     */
    private void dismissAndNotify(@NonNull final FavoriteSavedCallback callback, Integer result) {
        if (mDialog != null) {
            mDialog.dismiss();
        }

        if (result == FavoriteRepository.SAVED) {
            ProductsAppWidgetProvider.updateProducts(mContext);
        }

        callback.onFavoriteSaved(result);
    }

    /**
     * Matches the DialogInterface.OnClickListener shape so it can be passed as a method reference
     * for the cancel button; the button id is ignored.
     */
    private static void dismissDialog(final DialogInterface dialog, final int id) {
        dialog.dismiss();
    }

    public AlertDialog.Builder showAddFavoriteDialog(@NonNull final FavoriteSavedCallback callback, final String defaultName, final TicketAction action,
                                                     final ProductIdentifier identifier, final SummaryResult summaryResult) {
        AppDialogBuilder builder = new AppDialogBuilder(mContext);

        builder.setTitle(mContext.getString(R.string.eos_ms_fav_prod_save_title));
        builder.setMessage(mContext.getString(R.string.eos_ms_fav_prod_save_text));
        LinearLayout popup = new LinearLayout(mContext);
        // The text watcher below mutates this same params object.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Initial margins are 20 dp left and right, 0 dp top and 10 dp bottom; the watcher below
        // changes only the bottom value, between 10 and 50 dp.
        params.setMargins(GraphicUtils.convertDipToPix(20, mContext),
                GraphicUtils.convertDipToPix(0, mContext),
                GraphicUtils.convertDipToPix(20, mContext),
                GraphicUtils.convertDipToPix(10, mContext));

        EditText input = new EditText(mContext);
        input.setLayoutParams(params);
        // The default name is set before the watcher is attached, so an empty defaultName shows no
        // error until the user edits the text.
        input.setText(defaultName);

        // Shows an error and enlarges the bottom margin while the name is empty.
        input.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // required part of interface but no action needed
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so deleting the last character switches to the 50 dp bottom
                // margin and typing one character switches back to 10 dp.
                if (s.length() == 0) {
                    input.setError(mContext.getString(R.string.eos_ms_favorite_dialog_not_empty_error));
                    params.setMargins(GraphicUtils.convertDipToPix(20, mContext),
                            GraphicUtils.convertDipToPix(0, mContext),
                            GraphicUtils.convertDipToPix(20, mContext),
                            GraphicUtils.convertDipToPix(50, mContext));
                } else {
                    params.setMargins(GraphicUtils.convertDipToPix(20, mContext),
                            GraphicUtils.convertDipToPix(0, mContext),
                            GraphicUtils.convertDipToPix(20, mContext),
                            GraphicUtils.convertDipToPix(10, mContext));
                }
                // The params object was already mutated in place, but passing it again makes the
                // view request a new layout so the margin change shows.
                input.setLayoutParams(params);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // required part of interface but no action needed
            }
        });
        popup.addView(input);
        builder.setView(popup);
        // With an empty name no save is started and the callback is never called; the platform
        // still closes the dialog after the button click.
        builder.setPositiveButton(mContext.getString(R.string.eos_ms_dialog_set), (dialog, which) -> {
                    String value = input.getText().toString();
                    if (value.length() > 0) {
                        // The save result arrives later through the wrapper's callback, and only
                        // then are the dialog dismissed and the caller notified.
                        repositoryWrapper.addFavorite(value, identifier, action, summaryResult, result -> dismissAndNotify(callback, result));
                    }
                })
                .setNegativeButton(mContext.getString(R.string.eos_ms_dialog_cancel),
                        FavoriteManager::dismissDialog)
                .setCancelable(false);

        // create() runs here so mDialog exists before the focus listener below can fire.
        mDialog = builder.create();
        input.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // mDialog is read when focus arrives, not when the listener is made, so it uses
                // whichever dialog the field holds at that moment.
                mDialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });

        EosViewUtils.setKeyboardFocusAndCursorToEnd(input);

        return builder;
    }

    public AlertDialog.Builder showFavoriteNameExistsDialog(@NonNull final FavoriteSavedCallback callback, final String defaultName, final TicketAction action,
                                                            final ProductIdentifier identifier, SummaryResult summaryResult) {
        // defaultName fills the message, and the positive button builds a fresh add dialog with
        // the same five arguments and shows it at once, giving the user the chance to enter
        // another name.
        return CustomInfoDialog.build(mContext, mContext.getString(R.string.eos_ms_fav_prod_name_exists, defaultName)).setTitle(R.string.eos_ms_fav_prod_name_exists_title)
                .setPositiveButton(R.string.eos_ms_dialog_set,
                        (dialog, which) ->
                                showAddFavoriteDialog(callback,
                                        defaultName,
                                        action,
                                        identifier,
                                        summaryResult).show());
    }

    public AlertDialog.Builder showFavoriteSaveErrorDialog() {
        return CustomErrorDialog.build(mContext, R.string.eos_ms_fav_prod_name_error).setTitle(R.string.eos_ms_fav_prod_name_error_title);
    }

    public AlertDialog.Builder showFavoriteSavedSuccessfulDialog(String name) {
        // The given name is inserted into the success message's format string.
        return CustomInfoDialog.build(mContext, mContext.getString(R.string.eos_ms_favorite_dialog_saved_successful_msg, name))
                .setTitle(R.string.eos_ms_favorite_dialog_saved_successful_title);
    }

    /**
     * Takes only a Context; the repository wrapper is supplied by injection through
     * FavoriteManager_Factory_Impl.
     */
    public interface Factory {
        FavoriteManager create(Context context);
    }
}
