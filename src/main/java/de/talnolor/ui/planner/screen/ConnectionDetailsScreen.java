/*
 * A fragment that shows one connection and offers a menu action to order push messages for it.
 * requestPush checks the notification permission. When it is missing, requestPush asks for it
 * through the registered launcher; otherwise it opens the push dialog on the UI thread with the
 * options built in onCreate. The connection option stores a connection subscription inside the
 * push request, then refreshes the push centre on the UI thread. refresh rebuilds the view by
 * detaching and reattaching the fragment.
 */
package de.talnolor.ui.planner.screen;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import app.core.BasePushAbo;
import app.core.NotificationPermissionCallback;
import app.core.PushCenterViewModel;
import app.core.PushOption;
import app.core.PushRequestScreen;
import app.core.ShowPushDialogRunnable;
import de.talnolor.android.R;
import de.talnolor.data.Connection;
import de.talnolor.data.ConnectionPushAbo;
import de.talnolor.data.push.PushDatabase;
import de.talnolor.utils.AppUtils;

/**
 * Shows one connection; from here push messages for it can be ordered.
 */
public class ConnectionDetailsScreen extends PushRequestScreen {
    /** The choices of the push dialog (PushOption). */
    public ArrayList pushOptions = new ArrayList();
    public Connection connection;
    /** The push subscription the screen was opened from, if any. */
    public BasePushAbo pushAbo;

    /**
     * Registered while the fragment is constructed, since registerForActivityResult must be called
     * before the fragment is created. The result goes to NotificationPermissionCallback.
     */
    public final ActivityResultLauncher<String[]> notificationPermission = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), new NotificationPermissionCallback(this));

    public ConnectionDetailsScreen() {
        addSimpleMenuAction(R.string.haf_push_subscribe, 0, this::requestPush);
    }

    public Connection getConnection() {
        return connection;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Index 1 of the type descriptions labels the connection option, so that array needs at
        // least two entries.
        pushOptions.add(new PushOption(getResources().getStringArray(R.array.haf_push_type_descriptions)[1], this::orderConnectionPush));
    }

    /** Push messages for the connection: its subscription is stored, and the push centre shows it. */
    public void orderConnectionPush() {
        PushDatabase database = PushDatabase.getInstance(requireContext());
        // Scoped to the activity, so this is the same PushCenterViewModel instance that the
        // activity's other fragments get.
        PushCenterViewModel pushCenter = new ViewModelProvider(requireActivity()).get(PushCenterViewModel.class);
        startPushRequest(() -> {
            // The lambda reads connection and pushAbo when it runs, not when it is built, so both
            // must be non-null by then.
            database.pushDao().insertConnectionAbo(new ConnectionPushAbo(getConnection().getReconstructionKey(), pushAbo.departure, pushAbo.arrival));
            // The refresh is posted only after the insert, so the push centre reloads with the new
            // subscription already stored.
            AppUtils.runOnUiThread(pushCenter::refresh);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        // These padding values are raw pixels.
        view.setPadding(32, 24, 32, 24);
        // Without a subscription the text view stays empty.
        if (pushAbo != null) {
            view.setText(getString(R.string.haf_push_msg_header_descr, pushAbo.departure, pushAbo.arrival));
        }
        return view;
    }

    /** Builds the screen's view again (detached and attached in two transactions, or nothing changes). */
    public void refresh() {
        // Guarded because getParentFragmentManager throws when the fragment is not attached to a
        // manager.
        if (isAdded()) {
            // Detach destroys the view and attach recreates it through onCreateView. commitNow
            // applies each step at once, and AllowingStateLoss permits this even after the state
            // has been saved.
            getParentFragmentManager().beginTransaction().detach(this).commitNowAllowingStateLoss();
            getParentFragmentManager().beginTransaction().attach(this).commitNowAllowingStateLoss();
        }
    }

    /** The push dialog, once the notification permission is there (else it is asked for). */
    public void requestPush() {
        // Without the permission, only the system prompt is launched, and the dialog does not open
        // in this call.
        if (AppUtils.hasPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS)) {
            openPushDialog(getConnection(), pushOptions);
        } else {
            notificationPermission.launch(new String[]{Manifest.permission.POST_NOTIFICATIONS});
        }
    }

    public void openPushDialog(Connection connection, ArrayList options) {
        // Posted through runOnUiThread, so this method may be called from any thread.
        AppUtils.runOnUiThread(new ShowPushDialogRunnable(this, options));
    }
}
