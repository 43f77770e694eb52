/*
 * Holds the app-wide set of backends and the active one, all in static fields. Backends are loaded
 * lazily through BackendLoader on the first call that goes through ensureBackendsLoaded, kept by
 * key in load order, and the entry flagged as default is remembered. The chosen backend key is
 * persisted in shared preferences, and loadActiveBackend resolves it into activeBackend, which
 * getActiveBackend requires to be set. A chooser dialog lists the backends and, on selection,
 * confirms the change, logs out an authenticated session and hands off to BackendChangeHelper.
 */
package de.rendavia.mticket.backend;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import de.rendavia.mticket.LogoutCallback;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.debug.DebugBackendAccessor;
import de.rendavia.mticket.di.product.MainComponentLocator;
import de.rendavia.mticket.dialog.CustomInfoDialog;
import de.rendavia.mticket.helper.BackendChangeHelper;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;
import de.tickeos.mobile.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BackendManager {

    /**
     * Null until loadActiveBackend runs; getActiveBackend throws while it is null.
     */
    private static Backend activeBackend;

    /**
     * LinkedHashMap keeps the loader's order, which is both the order shown in the dialog and the
     * fallback order in loadActiveBackend.
     */
    private static final LinkedHashMap<String, Backend> sBackends = new LinkedHashMap<>();
    /**
     * Key of the last backend in the list with isDefault set; stays null if none is flagged.
     */
    private static String sDefaultBackendKey;
    /**
     * Set only after a load has returned, so a load that throws leaves it false and the next call
     * loads again.
     */
    private static boolean sBackendsLoaded = false;


    private static void ensureBackendsLoaded(Context context) {
        if (!sBackendsLoaded) {
            setBackends(BackendLoader.loadBackends(context));
            sBackendsLoaded = true;
        }
    }

    private static void setBackends(List<Backend> backends) {
        for (Backend backend : backends) {
            // A duplicate key replaces the earlier backend but keeps that key's original position
            // in the map.
            sBackends.put(backend.getKey(), backend);

            if (backend.isDefault()) {
                sDefaultBackendKey = backend.getKey();
            }
        }
    }

    /**
     * Reads the map as it is without loading, so it returns 0 until one of the loading methods has
     * run.
     */
    public static int getBackendCount() {
        return sBackends.size();
    }

    /**
     * Returns a copy of the map's values without triggering a load, so it is empty before loading.
     */
    public static List<Backend> getBackends() {
        return new ArrayList<>(sBackends.values());
    }

    public static Backend getBackend(Context context, String key) {
        ensureBackendsLoaded(context);
        return sBackends.get(key);
    }

    public static Set<String> getBackendKeys(Context context) {
        ensureBackendsLoaded(context);
        // The returned view cannot be modified but still reflects later changes to the map.
        return Collections.unmodifiableSet(sBackends.keySet());
    }

    public static boolean isBackendKeyValid(Context context, String backendKey) {
        ensureBackendsLoaded(context);
        return sBackends.containsKey(backendKey);
    }

    public static boolean isActiveBackendSelected(Context context) {
        // Only reports whether a key was ever stored; it does not check that the key belongs to a
        // loaded backend.
        return SharedPrefs.readString(context, MobileShopPrefKey.ACTIVE_BACKEND, null) != null;
    }

    public static AlertDialog getChooseBackendDialog(Context context, boolean cancelable) {
        List<Backend> backendList = getBackends();
        CharSequence[] backendNames = new CharSequence[backendList.size()];

        // Stays -1 (nothing checked) when no backend matches. A match is shifted by one for the
        // header row added below, the same offset the click listener removes. Example: an active
        // backend at i = 2 gives checkedItem 3.
        int checkedItem = -1;
        for (int i = 0; i < backendList.size(); i++) {
            Backend backend = backendList.get(i);
            backendNames[i] = backend.getDisplayName();
            if (backend.equals(activeBackend)) {
                checkedItem = i + 1;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.eos_ms_dialog_backend_choice));
        builder.setCancelable(cancelable);

        AlertDialog dialog;
        // Above ten entries a custom adapter is used and fast scrolling is turned on. The list
        // view is read only after create(), so that call has to come first.
        if (backendList.size() > 10) {
            ListAdapter backendListAdapter = new BackendListAdapter(context, R.layout.eos_ms_item_backend_list, R.id.backend_radio_btn,
                    backendNames);
            builder.setSingleChoiceItems(backendListAdapter, checkedItem, getChooseBackendOnClickListener(context));

            dialog = builder.create();
            dialog.getListView().setFastScrollEnabled(true);
        } else {
            builder.setSingleChoiceItems(backendNames, checkedItem, getChooseBackendOnClickListener(context));

            dialog = builder.create();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup listViewHeader =
                (ViewGroup) inflater.inflate(R.layout.eos_ms_backend_dialog_list_header, dialog.getListView(), false);
        // The header is not selectable but occupies position 0, which is why item positions are
        // offset by one.
        dialog.getListView().addHeaderView(listViewHeader, null, false);

        return dialog;
    }

    private static DialogInterface.OnClickListener getChooseBackendOnClickListener(final Context context) {
        // there is a header (in getChooseBackendDialog header view has been added). So each item will need its index reduced by 1
        return (dialog, which) -> {
            // Looks the backend up by position in a fresh copy of the values, so the map must not
            // change between building the dialog and the click. Example: which = 1 picks the first
            // backend.
            Backend backend = getBackends().get(which - 1);
            showBackendSelectedDialog(backend, context);
            dialog.dismiss();
        };
    }

    public static void initBackends(Context context) {
        ensureBackendsLoaded(context);
        // Loading happens once, and an already resolved active backend is kept; later calls only
        // re-check these flags.
        if (!isBackendInitialized()) {
            loadActiveBackend(context);
        }
    }

    private static boolean isBackendInitialized() {
        return activeBackend != null;
    }

    @NonNull
    public static Backend getActiveBackend() {
        if (activeBackend == null) {
            throw new IllegalStateException("Backend is not initialized.");
        }
        return activeBackend;
    }

    public static String getActiveBackendKey(Context context) {
        // Falls back to the default key when nothing is stored; that key may itself be null.
        return SharedPrefs.readString(context, MobileShopPrefKey.ACTIVE_BACKEND, sDefaultBackendKey);
    }

    public static void loadActiveBackend(Context context) {
        String activeBackendKey = getActiveBackendKey(context);
        // Relies on backends already being loaded, as initBackends ensures first. The lookup order
        // is the stored key, then the default key, then the first backend in load order, and it
        // throws when the map is empty.
        if (sBackends.containsKey(activeBackendKey)) {
            activeBackend = sBackends.get(activeBackendKey);
        } else if (sBackends.containsKey(sDefaultBackendKey)) {
            activeBackend = sBackends.get(sDefaultBackendKey);
        } else if (sBackends.size() > 0) {
            // do not assume that backends are empty -> activeBackend should point to any of the backends
            for (Map.Entry<String, Backend> entry : sBackends.entrySet()) {
                activeBackend = entry.getValue();
                break;
            }
        } else {
            throw new RuntimeException("No active backend found. Please check backend configuration.");
        }
        // Debug data is loaded before init, and both run on every call, even when the same backend
        // is resolved again.
        DebugBackendAccessor.getInstance().loadPersistentData(context, activeBackend);
        activeBackend.init(context);
    }

    public static void saveActiveBackend(Context context, Backend backend) {
        // Only persists the key; activeBackend changes only when loadActiveBackend runs again.
        SharedPrefs.saveString(context, MobileShopPrefKey.ACTIVE_BACKEND, backend.getKey());
    }


    // dialog methods
    public static void showBackendSelectedDialog(Backend backend, Context context) {
        // With no stored choice yet, the change starts at once without confirmation. Otherwise a
        // confirmation appears only for a different backend, and picking the current one does
        // nothing. getActiveBackend throws here if a key is stored but activeBackend was never
        // loaded.
        if (!isActiveBackendSelected(context)) {
            startBackendChange(context, backend);
        } else {
            if (!backend.equals(getActiveBackend())) {
                CustomInfoDialog.build(context, R.string.eos_ms_dialog_backend_change_confirm)
                        .setPositiveButton(R.string.eos_ms_dialog_set, (dialog, which) -> startBackendChange(context, backend))
                        .setNegativeButton(R.string.eos_ms_dialog_cancel, BackendManager::dismissDialog).show();
            }
        }
    }

    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void startBackendChange(@NonNull Context context, @NonNull Backend backend) {
        MobileShopSession session = MainComponentLocator.getMainComponent(context).getSession();
        // An authenticated session is logged out first, and the change runs only once logout
        // completes; on a logout error the error is reported and the change does not run.
        if (session.isAuthenticated()) {
            session.logout(false, new LogoutCallback() {
                @Override
                public void onLogoutComplete() {
                    BackendChangeHelper.executeBackendChange(context, backend);
                }

                @Override
                public void onLogoutError(@NonNull Throwable t) {
                    BackendChangeHelper.notifyBackendChangeError(t);
                }
            });
        } else {
            BackendChangeHelper.executeBackendChange(context, backend);
        }
    }
}
