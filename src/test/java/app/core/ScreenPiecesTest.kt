/*
 * Checks small screen-level pieces inside a running MainActivity: a more-screen row that follows a
 * LiveData list, a selection toggle handler, dashboard and progress fragments fed by LiveData, and
 * two runnables. Screens are shown through showInApp so they have views and a started lifecycle
 * before their data changes. Each assertion reads view state right after a LiveData value is set
 * on the main thread, where setValue reaches active observers at once.
 */
package app.core

import android.app.ProgressDialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import de.rendavia.mticket.fragment.dashboard.DashboardFragment
import de.talnolor.data.more.MoreScreenItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ScreenPiecesTest {
    @Test
    fun moreScreenItemEnabledWhileListHasItems() {
        val item = MoreScreenItem("Tickets")
        val screen = MoreScreen().apply { items += item }
        showInApp(screen)
        val tickets = MutableLiveData<List<String>>(emptyList())
        screen.enableWhenNotEmpty(item, tickets)
        // The row is looked up anew on every call, so the check holds whether the screen updates
        // the view in place or replaces it.
        val row = { (screen.requireView() as LinearLayout).getChildAt(0) as TextView }
        assertFalse(row().isEnabled)
        tickets.value = listOf("ticket")
        assertTrue(row().isEnabled)
    }

    @Test
    fun selectionToggleChecksSelectedItemOnly() {
        val updated = mutableListOf<String>()
        val controller = SelectionController { updated += it.id }
        // With no selected item, toggling must do nothing, so the update callback is not called.
        SelectionToggleHandler(controller)(true)
        assertEquals(emptyList<String>(), updated)
        val item = SelectableItem("a")
        controller.selectedItem = item
        // Once an item is selected, toggling to true checks it and reports its id exactly once.
        SelectionToggleHandler(controller)(true)
        assertTrue(item.isChecked)
        assertEquals(listOf("a"), updated)
    }

    @Test
    fun dashboardCountersAndProgressFollowTheirData() {
        val (_, dashboard) = showInApp(DashboardFragment())
        // Two tickets and five favourites must render as one sentence in the dashboard's root
        // TextView.
        dashboard.counters.value = DashboardCounters(2, 5)
        assertEquals("2 tickets, 5 favourites", (dashboard.requireView() as TextView).text.toString())
        val (_, progress) = showInApp(ProgressFragment())
        progress.loading.value = true
        // getLatestDialog returns the last dialog shown; the cast fails if the progress fragment
        // shows a dialog of another type.
        val dialog = ShadowDialog.getLatestDialog() as ProgressDialog
        assertTrue(dialog.isShowing)
        progress.loading.value = false
        assertFalse(dialog.isShowing)
    }

    @Test
    fun runnablesReenableSearchAndHideViews() {
        val (activity, screen) = showInApp(ActionMenuFragment())
        screen.searchMenuItem = MenuAction(0, 0) {}.setEnabled(false)
        // Running the fragment action must turn the disabled search item back on.
        FragmentActionRunnable(screen, 1).run()
        assertTrue(screen.searchMenuItem.enabled)
        val views = arrayListOf(View(activity), View(activity))
        // With index 0, both views end INVISIBLE; the test holds that outcome for a two-view list.
        SwitchRunnable(views, 0).run()
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE), views.map { it.visibility })
    }
}
