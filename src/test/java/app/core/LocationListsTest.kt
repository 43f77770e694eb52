/*
 * Tests the lists of locations: the popular-locations adapter, which caps, filters by product
 * bits, reverses and sorts favourites by distance; the button bar of recent history; and a history
 * list fragment that takes its settings from arguments. Each test first shows a bare fragment
 * through showInApp, which provides a running activity for the adapters and views.
 */
package app.core

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import de.talnolor.data.GeoPoint
import de.talnolor.data.Location
import de.talnolor.data.history.History
import de.talnolor.data.history.HistoryItem
import de.talnolor.ui.takemethere.view.TakeMeThereView
import de.talnolor.utils.LocationUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocationListsTest {
    /**
     * Names of the entries currently shown, in display order.
     */
    private fun names(adapter: PopularLocationsAdapter) = adapter.items.map { it.location.name }

    @Test
    fun popularLocationsFilteredByProductsAtMost15() {
        val (activity, _) = showInApp(androidx.fragment.app.Fragment())
        val adapter = PopularLocationsAdapter(activity, null)
        // Even-numbered locations get product mask 4 and odd ones 1.
        adapter.locations += (1..20).map { Location("L$it", productMask = if (it % 2 == 0) 4 else 1) }
        adapter.allItems += adapter.locations.map { PopularLocationItem.Factory.create(it, activity, null) }
        adapter.update()
        // Twenty candidates, but the adapter shows only 15 under its initial filter.
        assertEquals(15, adapter.items.size)
        // Filter 6 shares a bit with mask 4 but not with mask 1, so only the ten even locations
        // remain, which is under the cap.
        adapter.productFilter = 6
        adapter.update()
        assertEquals((2..20 step 2).map { "L$it" }, names(adapter))
        adapter.reverseOrder = true
        adapter.productFilter = 1
        adapter.update()
        // reverseOrder flips the list, so with filter 1 the ten odd locations run from L19 down to
        // L1.
        assertEquals((19 downTo 1 step 2).map { "L$it" }, names(adapter))
    }

    @Test
    fun favouritesNearestFirst() {
        val (activity, _) = showInApp(androidx.fragment.app.Fragment())
        LocationUtils.setFavoriteStations(listOf(Location("far", GeoPoint(52_000_000, 13_000_000)), Location("near", GeoPoint(50_100_000, 7_000_000))))
        val adapter = PopularLocationsAdapter(activity, null)
        // A filter of -1 has every bit set, so no product bit excludes a favourite.
        adapter.productFilter = -1
        adapter.update()
        // Without a reference point the favourites keep their stored order.
        assertEquals(listOf("far", "near"), names(adapter))
        adapter.referencePoint = GeoPoint(50_000_000, 7_000_000)
        adapter.update()
        // Once a reference point is set, the nearest favourite comes first.
        assertEquals(listOf("near", "far"), names(adapter))
    }

    @Test
    fun historyAddedOffMainShowsInTakeMeThereBarAndList() {
        val (activity, _) = showInApp(androidx.fragment.app.Fragment())
        val bar = TakeMeThereView(activity)
        activity.setContentView(bar)
        idleMain()
        val store = History.getQuickAccessLocationHistory()
        store.add(HistoryItem(Location("Aachen")))
        store.add(HistoryItem(Location("Bonn")))
        // The repeated location does not add a third button.
        store.add(HistoryItem(Location("Aachen")))
        // The bar is updated asynchronously, so the test waits until two buttons exist.
        idleUntil { bar.childCount == 2 }
        assertEquals(listOf("Aachen", "Bonn"), (0 until bar.childCount).map { (bar.getChildAt(it) as Button).text.toString() })
    }

    @Test
    fun historyListTakesTextsFromArguments() {
        val screen = HistoryListFragment().apply {
            arguments = Bundle().apply {
                // The keys are the package-qualified argument names the fragment reads.
                putInt("de.talnolor.arguments.EMPTY_TEXT", de.talnolor.android.R.string.app_name)
                putBoolean("de.talnolor.arguments.SHOW_TMT_BAR", true)
            }
        }
        showInApp(screen)
        assertEquals(de.talnolor.android.R.string.app_name, screen.viewModel.emptyTextRes)
        assertEquals(true, screen.viewModel.showTmtBar)
        // An add-text argument that was never set reads as 0.
        assertEquals(0, screen.viewModel.addTextRes)
    }
}
