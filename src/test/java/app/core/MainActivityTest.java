/*
 * Tests the main activity: launch, the one-time tutorial, the options menu entries and their
 * screens, and back navigation through a stack of screens. start() builds the activity up to
 * resumed and idles the main looper, so posted start-up work such as the tutorial dialog has run.
 * Screens are Fragments passed to showScreen and read back with getCurrentScreen. The ticket
 * shop's sign-in child appears only after work off the main thread, so tests wait for it with
 * idleUntil.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import de.rendavia.mticket.barcodescanner.BarcodeScannerFragment;
import de.rendavia.mticket.di.product.MainComponentLocator;
import de.rendavia.mticket.fragment.backend.BackendListFragment;
import de.talnolor.data.Location;
import de.talnolor.data.history.History;
import de.talnolor.data.history.HistoryItem;
import de.talnolor.openid.OpenIdLoginDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Creates, starts and resumes a fresh activity, then runs everything queued on the main
     * looper.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launcherComesUpWithComponentAndNavigator() {
        MainActivity activity = start();
        assertNotNull(MainComponentLocator.getMainComponent(activity));
        Fragment screen = new Fragment();
        activity.showScreen(screen);
        // A shown screen finds the activity as its navigator.
        assertSame(activity, NavigationUtils.getNavigator(screen));
        assertSame(screen, activity.getCurrentScreen());
    }

    @Test
    public void tutorialShowsOncePerTutorialId() {
        start();
        // The first launch shows the tutorial dialog.
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof TutorialDialog);
        first.dismiss();
        // Clearing the latest-dialog record lets the second launch be judged on its own.
        ShadowDialog.reset();
        start();
        // On the second launch the tutorial was already shown, so no dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        MainActivity activity = start();
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        List<Class<?>> opened = new ArrayList<>();
        // Clicks every entry in menu order and records the class of the screen each one opens.
        for (int i = 0; i < menu.size(); i++) {
            shadowOf(activity).clickMenuItem(menu.getItem(i).getItemId());
            Fragment screen = activity.getCurrentScreen();
            opened.add(screen.getClass());
            // The ticket shop shows the sign-in first, once its token check off the main thread is done.
            if (screen instanceof TicketShopScreen) {
                ScreenTestSupportKt.idleUntil(() -> !screen.getChildFragmentManager().getFragments().isEmpty());
                assertTrue(screen.getChildFragmentManager().getFragments().get(0) instanceof OpenIdLoginDialog);
            }
        }
        // The expected list fixes both the order of the menu entries and which screen each one
        // opens.
        assertEquals(Arrays.asList(TicketShopScreen.class, BackendListFragment.class, BarcodeScannerFragment.class, MapScreenImpl.class,
                HistoryListFragment.class, MoreScreen.class, CheckoutReminderScreen.class, PushCenterMainScreen.class), opened);

        // The more screen's history entry is enabled once the history has an item.
        History.getQuickAccessLocationHistory().addItem(new HistoryItem(new Location("Aachen", null, 0, 0), 0L));
        activity.showScreen(new MoreScreen());
        ScreenTestSupportKt.idleMain();
        // The history entry is the first child of the more screen's root layout.
        View history = ((LinearLayout) activity.getCurrentScreen().requireView()).getChildAt(0);
        assertTrue(history.isEnabled());
        history.performClick();
        // Clicking the enabled entry navigates to the history list.
        assertTrue(activity.getCurrentScreen() instanceof HistoryListFragment);
    }

    @Test
    public void backReturnsToThePreviousScreenThenTheFirst() {
        MainActivity activity = start();
        Fragment first = activity.getCurrentScreen();
        TicketShopScreen shop = new TicketShopScreen();
        activity.showScreen(shop);
        // Waits for the shop's sign-in child, so it exists when the shop is returned to later.
        ScreenTestSupportKt.idleUntil(() -> !shop.getChildFragmentManager().getFragments().isEmpty());
        Fragment map = new MapScreenImpl();
        activity.showScreen(map);
        activity.showScreen(new CheckoutReminderScreen());
        // Back pops only the top screen, returning to the map.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertSame(map, activity.getCurrentScreen());
        // Back to the ticket shop: the sign-in shows in it again, as it was left.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ScreenTestSupportKt.idleUntil(() -> false);
        assertSame(shop, activity.getCurrentScreen());
        Fragment login = shop.getChildFragmentManager().getFragments().get(0);
        assertTrue(login instanceof OpenIdLoginDialog);
        assertTrue(login.requireView().isShown());
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The last back returns to the screen shown at launch, with its view visible again.
        assertSame(first, activity.getCurrentScreen());
        assertTrue(first.requireView().isShown());
    }
}
