/*
 * Tabbed push-center screen. The constructor reads the PUSH_CENTER_TABS preference and builds
 * messages and subscriptions tabs in the listed order, each bound to this screen's scope. It also
 * adds refresh and channel-management menu actions when their settings allow. onAttach hands any
 * subscription id and action arguments to a background task. onCreate connects to an
 * activity-scoped PushCenterViewModel, onCreateView lays the prepared tabs into a view pager, and
 * onStart shows a hint when notification permission is missing.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import de.talnolor.android.R;
import de.talnolor.app.menu.actions.RefreshMenuAction;
import de.talnolor.ui.view.TabbedViewPagerHelper;
import de.talnolor.utils.AppUtils;
import de.talnolor.utils.ConcurrencyUtils;
import de.talnolor.utils.livedata.EventKt;

import java.util.ArrayList;

public class PushCenterMainScreen extends BaseScreen {
    public static final int NO_TAB = 0;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MenuAction refreshAction;
    public ArrayList<TabDefinition> tabs = new ArrayList<>();

    public PushCenterViewModel viewModel;

    public PushCenterMainScreen() {
        // Unknown names are ignored and repeated names add repeated tabs, so the preference alone
        // decides which tabs exist and in what order.
        for (String tab : PreferenceHolder.instance.getStringList("PUSH_CENTER_TABS", "")) {
            switch (tab) {
                case "MESSAGES":
                    PushMessagesScreen pushMessageScreen = new PushMessagesScreen();
                    pushMessageScreen.disableTrm();
                    pushMessageScreen.bindToScope(this);
                    tabs.add(new TabDefinition("MESSAGES", R.string.haf_title_push_messages_screen, NO_TAB, pushMessageScreen));
                    break;
                case "SUBSCRIPTIONS":
                    PushSubscriptionsScreen pushSubscriptionListScreen = new PushSubscriptionsScreen();
                    pushSubscriptionListScreen.disableTrm();
                    pushSubscriptionListScreen.bindToScope(this);
                    tabs.add(new TabDefinition("SUBSCRIPTIONS", R.string.haf_title_push_subscriptions_screen, NO_TAB, pushSubscriptionListScreen));
                    break;
            }
        }
        configured = true;

        if (PreferenceHolder.instance.isRefreshEnabled()) {
            // The refresh action is kept in a field, while the channel-management action below is
            // not.
            this.refreshAction = addMenuAction(new RefreshMenuAction(0, new RefreshRunnable(this, 1)));
        }

        if (PreferenceHolder.instance.getBoolean("PUSH_ENABLE_CHANNEL_MANAGEMENT", false)) {
            addSimpleMenuAction(
                    R.string.haf_push_manage_region_channels,
                    5,
                    new ManageChannelsAction(this)
            ).setShowAsActionIfRoom(false);
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        Bundle args = getArguments();
        if (args != null) {
            String aboId = args.getString("de.talnolor.ui.notification.screen.PushCenterMainScreen.aboId");
            String action = args.getString("de.talnolor.ui.notification.screen.PushCenterMainScreen.action");
            // Arguments are cleared before the task starts, so a later attach does not run the
            // same action again.
            setArguments(null);
            ConcurrencyUtils.runOnBackgroundThread(new PushActionRunnable(this, aboId, action));
        }

    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is scoped to the activity, so this instance outlives the screen and is
        // shared with anyone requesting it on the same activity.
        viewModel = new ViewModelProvider(requireActivity()).get(PushCenterViewModel.class);
        viewModel.status.observe(this, new ScreenObserver(this, 2));
        EventKt.observeEvent(viewModel.statusEvent, this, new ScreenEventHandler(this, 2));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.haf_screen_push_center_main, container, false);

        // The constructor must have filled tabs before this runs; if no tab names are configured,
        // the helper receives an empty list.
        new TabbedViewPagerHelper(this)
                .setup(
                        tabs,
                        view,
                        R.id.tab_host_view_push_center
                );
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The permission is checked on every start, so the hint can come back after the permission
        // is revoked.
        if (!AppUtils.hasPermission(requireContext(), "android.permission.POST_NOTIFICATIONS")) {
            PermissionHint.show(getView());
        }
    }

}
