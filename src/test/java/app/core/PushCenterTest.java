/*
 * These Robolectric tests cover the push centre. MainActivity is started through an
 * ActivityController, screens are shown on it, and idle waits for work on
 * ConcurrencyUtils.BACKGROUND and then for what that work posted to the main looper. Subscriptions
 * and their messages are written straight into PushDatabase on the background executor, so the
 * screens meet them as stored data. Most tests store data after start and then reload. The
 * launch-intent test stores first, because the activity looks the subscription up while it starts.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import de.talnolor.android.R;
import de.talnolor.data.ConnectionPushAbo;
import de.talnolor.data.Connection;
import de.talnolor.data.IntervalPushAbo;
import de.talnolor.data.MyCalendar;
import de.talnolor.data.PushEvent;
import de.talnolor.data.push.PushDao;
import de.talnolor.data.push.PushDatabase;
import de.talnolor.ui.planner.screen.ConnectionDetailsScreen;
import de.talnolor.utils.ConcurrencyUtils;
import de.talnolor.utils.livedata.Event;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The push centre's jobs, started from the launcher activity as the program starts. */
@RunWith(RobolectricTestRunner.class)
public class PushCenterTest {
    /**
     * The activity and controller are set by start. The controller lets a test pause and resume
     * the activity.
     */
    private MainActivity activity;
    private ActivityController<MainActivity> controller;

    /** View models of an earlier test's application are not to be reused (a static of androidx). */
    @Before
    public void forgetEarlierApplication() throws Exception {
        // getDeclaredField throws NoSuchFieldException if the private field is not there, so the
        // test fails at once rather than silently keeping the old factory. Setting the field to
        // null makes the next request build a new factory.
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private MainActivity start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private MainActivity start(Intent intent) {
        // setup() takes the activity through create, start and resume until it is visible. idle
        // then lets the loads begun at launch finish and deliver their results.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** Lets the background work and then the main thread run. */
    private void idle() {
        // Each round waits until the executor has reached an empty task, then runs everything the
        // background work posted to the main looper. Three rounds cover background-to-main chains
        // up to that depth.
        for (int i = 0; i < 3; i++) {
            try {
                ConcurrencyUtils.BACKGROUND.submit(() -> { }).get();
            } catch (Exception e) {
                // A failure inside the background work becomes a test failure instead of being
                // lost.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private <T> T inBackground(java.util.concurrent.Callable<T> work) throws Exception {
        // This blocks until the work returns; any exception it throws reaches the caller wrapped
        // in an ExecutionException.
        return ConcurrencyUtils.BACKGROUND.submit(work).get();
    }

    private PushDao dao() {
        return PushDatabase.getInstance(RuntimeEnvironment.getApplication()).pushDao();
    }

    private static MyCalendar at(long millis) {
        // at(1000) gives a MyCalendar 1000 ms after the epoch in the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return new MyCalendar(calendar);
    }

    /**
     * The subscription row is inserted by raw SQL with only id, departure and arrival, so its
     * other columns take the table's defaults. Message i gets received and timestamp both at (i+1)
     * seconds. For example, "Delay 5 min" is at 1000 ms and "Cancelled" at 2000 ms.
     */
    private ConnectionPushAbo storeConnectionAbo(String id, String... messages) throws Exception {
        ConnectionPushAbo abo = new ConnectionPushAbo(id, "Hauptbahnhof", "Flughafen");
        inBackground(() -> {
            PushDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase().execSQL(
                    "INSERT INTO `connection_abo` (`id`,`departure`,`arrival`) VALUES (?,?,?)", new Object[]{id, abo.departure, abo.arrival});
            for (int i = 0; i < messages.length; i++) {
                dao().insertEvent(new PushEvent(id, at(1000L * (i + 1)), messages[i], 0, at(1000L * (i + 1))));
            }
            return null;
        });
        return abo;
    }

    private AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void launcherShowsPushCentreWithTabsMenuAndHint() {
        start();
        PushCenterMainScreen screen = (PushCenterMainScreen) activity.getCurrentScreen();
        assertEquals("MESSAGES", screen.tabs.get(0).tag);
        assertEquals("SUBSCRIPTIONS", screen.tabs.get(1).tag);
        assertEquals(2, screen.tabs.size());
        assertNotNull(screen.refreshAction);
        MenuAction manage = screen.menuActions.get(1);
        assertEquals(R.string.haf_push_manage_region_channels, manage.titleRes);
        assertFalse(manage.showAsActionIfRoom);
        // POST_NOTIFICATIONS is not granted here, so the hint shows; the next test grants it and
        // expects the hint hidden.
        assertEquals(View.VISIBLE, screen.getView().findViewById(R.id.text_push_permission_hint).getVisibility());
        assertTrue(screen.tabs.get(0).screen.isResumed());
    }

    @Test
    public void hintStaysHiddenWithPermission() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        start();
        assertEquals(View.GONE, activity.getCurrentScreen().getView().findViewById(R.id.text_push_permission_hint).getVisibility());
    }

    @Test
    public void subscriptionsTabListsStoredSubscriptionsAndOpensTheirMessages() throws Exception {
        start();
        // The subscription is stored after start, so the tab only sees it once refresh reloads.
        storeConnectionAbo("abo-1", "Delay 5 min");
        PushCenterMainScreen screen = (PushCenterMainScreen) activity.getCurrentScreen();
        // The refresh action disables itself while its load runs and is enabled again only after
        // idle lets that load finish.
        screen.refreshAction.action.run();
        assertFalse(screen.refreshAction.enabled);
        idle();
        assertTrue(screen.refreshAction.enabled);
        // Tabs are found by their tag, the same strings that tabs.get(i).tag holds.
        screen.getView().findViewWithTag("SUBSCRIPTIONS").performClick();
        idle();
        LinearLayout list = (LinearLayout) screen.tabs.get(1).screen.getView();
        // Subscription rows read departure and arrival joined by an en dash.
        assertEquals("Hauptbahnhof – Flughafen", ((TextView) list.getChildAt(0)).getText().toString());
        list.getChildAt(0).performClick();
        idle();
        assertTrue(activity.getCurrentScreen() instanceof PushMessageListScreen);
    }

    @Test
    public void statusEventIsShownOnce() {
        start();
        PushCenterMainScreen screen = (PushCenterMainScreen) activity.getCurrentScreen();
        screen.viewModel.statusEvent.setValue(new Event<>("offline"));
        idle();
        assertEquals("offline", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        screen.viewModel.statusEvent.setValue(screen.viewModel.statusEvent.getValue());
        idle();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void pushActionOfTheLaunchIntentOpensItsSubscription() throws Exception {
        // The subscription must be stored before start, because the launch intent is handled while
        // the activity starts.
        storeConnectionAbo("abo-2", "Platform changed");
        // aboId picks the subscription, and action "open" makes the activity show that
        // subscription's message list instead of the centre.
        start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("de.talnolor.ui.notification.screen.PushCenterMainScreen.aboId", "abo-2")
                .putExtra("de.talnolor.ui.notification.screen.PushCenterMainScreen.action", "open"));
        PushMessageListScreen list = (PushMessageListScreen) activity.getCurrentScreen();
        assertEquals("abo-2", list.viewModel.aboId);
    }

    @Test
    public void messageListShowsSubscriptionTracksAndMarksSeen() throws Exception {
        start();
        ConnectionPushAbo abo = storeConnectionAbo("abo-3", "Delay 5 min", "Cancelled");
        // Clearing the log makes the first Webbug entry read below come from this screen.
        ShadowLog.clear();
        PushMessageListScreen screen = PushMessageListScreen.newInstance(abo);
        activity.showScreen(screen);
        idle();
        View view = screen.getView();
        assertEquals(activity.getString(R.string.haf_title_push_messages_connection), activity.getTitle().toString());
        assertEquals("Hauptbahnhof", ((TextView) view.findViewById(R.id.text_push_msg_departure)).getText().toString());
        assertEquals("Flughafen", ((TextView) view.findViewById(R.id.text_push_msg_arrival)).getText().toString());
        assertEquals("Hauptbahnhof – Flughafen", view.findViewById(R.id.container_push_msg_header).getContentDescription());
        // There are two stored messages, and both count as new because the subscription's lastSeen
        // still reads 0.
        assertEquals("2 messages", ((TextView) view.findViewById(R.id.text_push_msg_sub)).getText().toString());
        assertEquals("2 new", ((TextView) view.findViewById(R.id.flag_description)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.text_push_msg_status).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.text_push_messages_empty).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.btn_push_msg_alternatives).getVisibility());
        RecyclerView list = view.findViewById(R.id.list_push_messages);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("pushcenter-tripalarm-messages", ShadowLog.getLogsForTag("Webbug").get(0).msg);

        // Pausing the screen stores lastSeen. The loop polls up to 50 times at 100 ms, about 5
        // seconds, until a nonzero value is read.
        controller.pause();
        long lastSeen = 0;
        for (int i = 0; i < 50 && lastSeen == 0; i++) {
            Thread.sleep(100);
            lastSeen = inBackground(() -> dao().getAbos("abo-3").get(0).lastSeen);
        }
        assertTrue(lastSeen > 0);
        controller.resume();

        // Exact 480 × 800 specs make the RecyclerView create its rows. Child 0 ends with
        // "Cancelled", the 2000 ms message, so the newer message comes first.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().endsWith("Cancelled"));
        // Tapping a message opens ConnectionDetailsScreen holding the same subscription.
        list.getChildAt(0).performClick();
        idle();
        ConnectionDetailsScreen details = (ConnectionDetailsScreen) activity.getCurrentScreen();
        assertEquals("abo-3", details.pushAbo.getId());
    }

    @Test
    public void messageListOfMissingIntervalSubscription() {
        start();
        ShadowLog.clear();
        // "gone" is never stored, so the screen finds no subscription. The status and empty texts
        // show, the details button hides, and no pushHandler is made.
        PushMessageListScreen screen = PushMessageListScreen.newInstance(new IntervalPushAbo("gone", "A", "B"));
        activity.showScreen(screen);
        idle();
        View view = screen.getView();
        assertEquals(activity.getString(R.string.haf_title_push_messages_intervall), activity.getTitle().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.text_push_msg_status).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.text_push_messages_empty).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.btn_push_msg_details).getVisibility());
        assertNull(screen.pushHandler);
        assertEquals("pushcenter-commuteralarm-messages", ShadowLog.getLogsForTag("Webbug").get(0).msg);
    }

    @Test(expected = IllegalArgumentException.class)
    public void messageListWithoutAboIdFails() {
        start();
        PushMessageListScreen screen = new PushMessageListScreen();
        // An empty Bundle has no aboId, so showing the screen throws the IllegalArgumentException
        // this test expects.
        screen.setArguments(new Bundle());
        activity.showScreen(screen);
    }

    @Test
    public void databaseStoresEventsAndChannels() throws Exception {
        start();
        storeConnectionAbo("abo-4");
        // abo-5 is a second subscription whose events must not appear in abo-4's list.
        storeConnectionAbo("abo-5");
        // insertEvent returns the new row's id, and ids grow with each insert. The event has a
        // received time of 5000 ms and no timestamp.
        long first = inBackground(() -> dao().insertEvent(new PushEvent("abo-4", at(5000), "one", 0, null)));
        long second = inBackground(() -> dao().insertEvent(new PushEvent("abo-4", null, "two", 0, at(7000))));
        assertTrue(second > first);
        // Passing second as the id replaces that row instead of adding one, so abo-4 keeps 2
        // events, not 3.
        inBackground(() -> dao().insertEvent(new PushEvent("abo-4", null, "two again", second, at(7000))));
        List<PushEvent> events = inBackground(() -> dao().getEvents("abo-4"));
        assertEquals(2, events.size());
        // The replaced event comes first; it has a timestamp but no received time, while "one" has
        // only its received 5000 ms.
        assertEquals("two again", events.get(0).getMessage());
        assertNull(events.get(0).getReceived());
        assertEquals(5000L, events.get(1).getReceived().getCalendar().getTimeInMillis());
        assertNull(events.get(1).getTimestamp());
    }

    @Test
    public void manageChannelsStoresTheChosenChannelsAndStartsWithThem() throws Exception {
        start();
        storeConnectionAbo("abo-6");
        PushCenterMainScreen screen = (PushCenterMainScreen) activity.getCurrentScreen();
        // In the manage dialog, items 0 and 2 are checked and confirmed. Reopening and confirming
        // with no change must keep that choice, so the dialog starts from what was stored.
        screen.menuActions.get(1).action.run();
        AlertDialog dialog = latestAlert();
        shadowOf(dialog.getListView()).performItemClick(0);
        shadowOf(dialog.getListView()).performItemClick(2);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        screen.menuActions.get(1).action.run();
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        String channels = inBackground(() -> {
            // The column is read directly to see its stored form, a comma-joined list of channel
            // ids.
            try (android.database.Cursor cursor = PushDatabase.getInstance(activity).getOpenHelper().getReadableDatabase()
                    .query("SELECT subscribedChannelIds FROM connection_abo")) {
                cursor.moveToFirst();
                return cursor.getString(0);
            }
        });
        assertEquals("north,city", channels);
    }

    @Test
    public void aboDataCopiesOptionsAndRefillsChannels() {
        ArrayList<PushAboInfo.Channel> channels = new ArrayList<>();
        // getOptions hands out a copy, so adding to it leaves the data's options empty.
        PushAboData data = new PushAboData("id", "name", "description", true, 1, new ArrayList<>(), "de", channels);
        data.getOptions().add(new PushAboInfo.Option() { });
        assertTrue(data.getOptions().isEmpty());
        PushAboInfo.Channel channel = new PushAboInfo.Channel() { };
        // setChannels refills the very list given to the constructor, while getChannels returns a
        // copy, so clearing that copy leaves one channel.
        data.setChannels(Collections.singletonList(channel));
        assertSame(channel, channels.get(0));
        data.getChannels().clear();
        assertEquals(1, data.getChannels().size());
    }

    @Test
    public void channelOptionTypeNamesAndCodesMirror() {
        // Codes 1 to 15 turn into names and back to the same code.
        for (int code = 1; code <= 15; code++) {
            assertEquals(code, ChannelOptionType.fromName(ChannelOptionType.toName(code)));
        }
        // An unknown name throws IllegalArgumentException, and code 16, which has no name, throws
        // NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> ChannelOptionType.fromName("silent"));
        assertThrows(NullPointerException.class, () -> ChannelOptionType.toName(16));
    }

    /**
     * This local assertThrows needs the exact class, not a subclass. If the Runnable throws
     * nothing, the AssertionError is raised outside the try.
     */
    private static void assertThrows(Class<? extends Throwable> type, Runnable run) {
        try {
            run.run();
        } catch (Throwable e) {
            assertEquals(type, e.getClass());
            return;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The screen gets an empty Connection and two push options whose actions record which one ran.
     */
    private ConnectionDetailsScreen connectionScreen(List<String> chosen) {
        ConnectionDetailsScreen screen = new ConnectionDetailsScreen();
        screen.connection = new Connection();
        screen.pushOptions.add(new PushOption("This connection", () -> chosen.add("connection")));
        screen.pushOptions.add(new PushOption("Every weekday", () -> chosen.add("interval")));
        activity.showScreen(screen);
        return screen;
    }

    @Test
    public void pushDialogOffersOptionsInOrder() {
        start();
        // The permission is granted first, so requestPush goes straight to the options dialog
        // instead of asking for it.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        List<String> chosen = new ArrayList<>();
        connectionScreen(chosen).requestPush();
        idle();
        AlertDialog dialog = latestAlert();
        assertEquals(3, dialog.getListView().getAdapter().getCount());
        // Three entries are listed for two added options. Entry 1 is "Every weekday", so tapping
        // it runs only the interval action.
        assertEquals("Every weekday", dialog.getListView().getAdapter().getItem(1).toString());
        shadowOf(dialog.getListView()).performItemClick(1);
        idle();
        assertEquals(Collections.singletonList("interval"), chosen);
    }

    @Test
    public void pushChoiceOfASubscriptionsConnectionIsListedInTheSubscriptionsTab() {
        start();
        // Opening the subscription's connection and running menu action 0 asks for the
        // notification permission. The granted result then leads to the options dialog, whose
        // first entry is chosen.
        new PushMessageHandler(new ConnectionPushAbo("con-7", "Hauptbahnhof", "Messe")).open(activity, activity);
        ((ConnectionDetailsScreen) activity.getCurrentScreen()).menuActions.get(0).action.run();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        shadowOf(latestAlert().getListView()).performItemClick(0);
        idle();
        // A new centre must list the subscription chosen above in its subscriptions tab.
        PushCenterMainScreen centre = new PushCenterMainScreen();
        activity.showScreen(centre);
        centre.getView().findViewWithTag("SUBSCRIPTIONS").performClick();
        idle();
        LinearLayout list = (LinearLayout) centre.tabs.get(1).screen.getView();
        assertEquals("Hauptbahnhof – Messe", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void permissionResultOpensDialogOrTellsDenial() {
        start();
        ConnectionDetailsScreen screen = connectionScreen(new ArrayList<>());
        ShadowDialog.reset();
        // A denied result shows no dialog, only the denial toast.
        new NotificationPermissionCallback(screen).onActivityResult(Map.of(Manifest.permission.POST_NOTIFICATIONS, false));
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(activity.getString(R.string.haf_push_permission_denied), ShadowToast.getTextOfLatestToast());
        // Without the grant, requestPush asks for POST_NOTIFICATIONS first, and only a granted
        // result opens the dialog.
        screen.requestPush();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertNotNull(latestAlert());
    }

    @Test
    public void refreshBuildsTheViewAgain() {
        start();
        ConnectionDetailsScreen screen = connectionScreen(new ArrayList<>());
        View before = screen.getView();
        // refresh replaces the screen's view with a newly built one instead of updating the old
        // one.
        screen.refresh();
        assertNotNull(screen.getView());
        assertNotSame(before, screen.getView());
    }

    @Test
    public void failedPushRequestShowsErrorOnlyWhileScreenIsCurrent() {
        start();
        ConnectionDetailsScreen screen = connectionScreen(new ArrayList<>());
        Runnable failing = () -> {
            throw new IllegalStateException("server down");
        };
        // On the first run the screen stays current. The failure closes the progress dialog and
        // shows an error alert.
        screen.startPushRequest(failing);
        AlertDialog progress = screen.progressDialog;
        idle();
        assertFalse(progress.isShowing());
        AlertDialog error = latestAlert();
        assertTrue(error.isShowing());
        error.dismiss();

        screen.startPushRequest(failing);
        AlertDialog secondProgress = screen.progressDialog;
        // Going back leaves the screen before the failure arrives. No error alert follows, so the
        // latest dialog is still the closed progress dialog.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertFalse(secondProgress.isShowing());
        assertSame(secondProgress, latestAlert());
    }

    @Test
    public void reminderTimeChoiceSetsMinutesAndZeroTurnsItOff() {
        start();
        CheckoutReminderScreen screen = new CheckoutReminderScreen();
        activity.showScreen(screen);
        // The settings object is taken before any choice, so the checks below show that the same
        // object is changed in place.
        ReminderSettings settings = screen.viewModel.reminder.getValue();
        ((LinearLayout) screen.getView()).getChildAt(1).performClick();
        idle();
        AlertDialog dialog = latestAlert();
        // Item 2 of the time choice gives 10 minutes and turns the reminder on.
        shadowOf(dialog.getListView()).performItemClick(2);
        idle();
        assertEquals(10, (int) screen.viewModel.reminderMinutes.getValue());
        assertTrue(settings.enabled);
        assertEquals(10, settings.minutes);
        // Calling the listener with item 0 switches the reminder off and sets its minutes to 0.
        new ReminderTimeClickListener(screen).onClick(dialog, 0);
        assertFalse(settings.enabled);
        assertEquals(0, settings.minutes);
    }
}
