/*
 * Tests the map screen and its helpers: applying view-model changes to the map and the content
 * view, removing map objects by key, turning route data into styled map lines, padding for end
 * markers, the follow controller's stop, and the floor chooser dialog. Most tests show
 * MapScreenImpl through showInApp, drive it by setting LiveData values on its mapViewModel, and
 * read back the map or view state. Where an update is posted rather than applied at once, the main
 * looper is idled or advanced first.
 */
package app.core

import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import de.talnolor.android.R
import de.talnolor.data.ConSection
import de.talnolor.data.Connection
import de.talnolor.data.DataView
import de.talnolor.data.GeoPoint
import de.talnolor.data.GisData
import de.talnolor.data.GisRouteSegment
import de.talnolor.data.StyledLine
import de.talnolor.data.TalnolorDataTypes.LineStyle
import de.talnolor.map.viewmodel.MapDataObject
import de.talnolor.maps.ShapeStyle
import de.talnolor.maps.component.BearingUpdateMode
import de.talnolor.maps.data.MapConfiguration
import de.talnolor.maps.events.GeoEvent
import de.talnolor.maps.floorchooser.FloorChooserView
import de.talnolor.maps.view.DefaultMapContent
import de.talnolor.utils.ProductResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MapScreenTest {
    @Test
    fun mapScreenFollowsItsViewModel() {
        val (_, screen) = showInApp(MapScreenImpl())
        val viewModel = screen.mapViewModel
        // A geo event moves the camera at once, without idling.
        viewModel.geoEvents.value = GeoEvent(LatLng(50.0, 7.0), 12f)
        assertEquals(LatLng(50.0, 7.0), screen.map.camera.target)
        // A configuration change sets the map type now but leaves an update pending, which runs
        // only when the main looper idles.
        viewModel.configuration.value = MapConfiguration(2, false)
        assertEquals(MapConfiguration(2, false), screen.configuration)
        assertEquals(2, screen.map.mapType)
        assertTrue(screen.map.updatePending)
        idleMain()
        assertFalse(screen.map.updatePending)
        viewModel.mapEvents.value = MapEvent(LatLng(50.0, 7.0))
        // A map event switches the view model to active.
        assertTrue(viewModel.active)
    }

    @Test
    fun contentControlsAndLayoutAdjustment() {
        val (_, screen) = showInApp(MapScreenImpl())
        val content = screen.requireView() as DefaultMapContent
        val viewModel = screen.mapViewModel
        // Hiding the controls takes effect while they are not forced.
        viewModel.controlsVisible.value = false
        assertEquals(View.GONE, content.controlsView.visibility)
        // Once the controls are forced, a hide request leaves them visible.
        content.controlsForced = true
        viewModel.controlsVisible.value = false
        assertEquals(View.VISIBLE, content.controlsView.visibility)

        // The padding is not set synchronously; after 300 ms of posted layout work it holds the
        // controls' height as its second value.
        viewModel.adjustToLayoutSize.value = true
        assertNull(viewModel.mapPadding.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(MapPadding(0, content.controlsView.height), viewModel.mapPadding.value)
    }

    @Test
    fun removesObjectsByKey() {
        val (_, screen) = showInApp(MapScreenImpl())
        val viewModel = screen.mapViewModel
        val stops = MapDataFilter("stops")
        // Both objects have id A but different filters, so an object is keyed by id and filter
        // together.
        viewModel._mapDataObjects.value = setOf(MapDataObject(MapObjectKey("A", stops)), MapDataObject(MapObjectKey("A", MapDataFilter("lines"))))
        // Removal reports true and takes only the object with the matching id and filter.
        assertTrue(viewModel.removeFromMap("A", stops))
        assertEquals(setOf(MapDataObject(MapObjectKey("A", MapDataFilter("lines")))), viewModel._mapDataObjects.value)
        // A null id removes nothing and returns false.
        assertFalse(viewModel.removeFromMap(null, stops))
    }

    @Test
    fun linesMergeContinuingSegmentsAndHighlight() {
        val (activity, _) = showInApp(MapScreenImpl())
        val (p1, p2, p3, p4) = listOf(GeoPoint(1, 1), GeoPoint(2, 2), GeoPoint(3, 3), GeoPoint(4, 4))
        val red = StyledLine(Color.BLACK, Color.RED, LineStyle.DOTTED, 2f)
        // The first two segments share a style and meet at p2; the third starts at p3 and has no
        // style.
        val data = GisData(listOf(GisRouteSegment(listOf(p1, p2), red), GisRouteSegment(listOf(p2, p3), red), GisRouteSegment(listOf(p3, p4), null)))
        val provider = { ProductResourceProvider(activity, null) }

        val lines = buildMapLines(data, LineStyle.SOLID, false, provider)!!
        // Consecutive segments with the same style merge, keeping both copies of the shared point,
        // while the unstyled segment becomes its own line.
        assertEquals(listOf(listOf(p1, p2, p2, p3), listOf(p3, p4)), lines.map { it.points })
        assertEquals(ShapeStyle.DOTTED_STROKED, lines[0].style)
        assertEquals(Color.BLACK, lines[0].borderColor)
        // A segment without a style falls back to the given solid style and the product line
        // colour.
        assertEquals(ShapeStyle.SOLID_STROKED, lines[1].style)
        assertEquals(activity.getColor(R.color.haf_product_line), lines[1].backgroundColor)

        // Highlighting removes the border and draws the fill half-transparent: red with alpha 128.
        val highlighted = buildMapLines(data, LineStyle.SOLID, true, provider)!![0]
        assertEquals(Color.TRANSPARENT, highlighted.borderColor)
        assertEquals(Color.argb(128, 255, 0, 0), highlighted.backgroundColor)
        // Data without segments gives null, not an empty list.
        assertNull(buildMapLines(GisData(emptyList()), LineStyle.SOLID, false, provider))
    }

    @Test
    fun paddingFromEndMarkers() {
        val (activity, _) = showInApp(MapScreenImpl())
        val (first, middle, last) = listOf(ConSection(), ConSection(), ConSection())
        // Padding depends on the section's place in the connection: a lone section, first and last
        // at once, gets more than the first of three, and a middle section gets none.
        assertEquals(30, getRecommendedPadding(activity, Connection(listOf(first)), first))
        assertEquals(20, getRecommendedPadding(activity, Connection(listOf(first, middle, last)), first))
        assertNull(getRecommendedPadding(activity, Connection(listOf(first, middle, last)), middle))
    }

    @Test
    fun stopFollowingResetsMap() {
        val (activity, screen) = showInApp(MapScreenImpl())
        val viewModel = screen.mapViewModel
        val connection = Connection()
        val calls = mutableListOf<String>()
        // The callbacks record their calls in order, so the test sees which ran and how often.
        val controller = MapFollowController(viewModel, activity, activity, connection, { calls += "recenter" }, { calls += "following $it" })
        controller.isActive = true
        viewModel.mapPadding.value = MapPadding(0, 200)
        controller.stop()
        // A second stop adds no calls: each callback appears only once.
        controller.stop()
        // Stopping reports following off first, then recentres.
        assertEquals(listOf("following false", "recenter"), calls)
        assertEquals(BearingUpdateMode.REGULAR, viewModel.activeCompass.value)
        // Stopping also resets the compass mode and clears the padding set earlier.
        assertEquals(MapPadding(0, 0), viewModel.mapPadding.value)
        // The route width is set after a delay, so the looper is advanced one second first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(connection to activity.resources.getDimension(R.dimen.haf_map_route_width), viewModel.routeWidth.value)
    }

    @Test
    fun floorChosenInDialog() {
        val (activity, _) = showInApp(MapScreenImpl())
        val viewModel = FloorChooserViewModel()
        val chooser = FloorChooserView(activity)
        val floors = listOf(DataView("0", "Ground floor"), DataView("1", "First floor"))
        chooser.floors = floors
        chooser.viewModel = viewModel
        val chosen = mutableListOf<DataView>()
        // Records every selection the chooser reports.
        chooser.listeners += FloorChooserView.OnFloorSelectedListener { chosen += it }
        // A click opens the floor list in a dialog.
        chooser.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AppCompatDialog
        val list = dialog.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as RecyclerView
        // The dialog's list is measured and laid out by hand so its rows exist as children before
        // the click.
        list.measure(0, 0); list.layout(0, 0, 500, 500)
        list.getChildAt(1).performClick()
        assertEquals(listOf(floors[1]), chosen)
        // Choosing a floor closes the dialog and clears the chooser's reference to it.
        assertFalse(dialog.isShowing)
        assertNull(chooser.dialog)
        // The view model's selected floor is updated by posted work, so it is read after idling.
        idleMain()
        assertEquals(floors[1], viewModel.selectedFloor.value)
    }
}
