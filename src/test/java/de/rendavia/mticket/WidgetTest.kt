/*
 * Tests the widget store and how AppWidgetListService picks a list factory. AppWidgetPeer keeps
 * one row per widget id, with a width and a type that queryById and queryByType read back. The
 * service reads the widget id extra and returns ProductsRemoteViewsFactory for type 2 and
 * TicketsRemoteViewsFactory for type 1. For a widget the peer does not hold yet, it takes the type
 * from the widget's provider and stores it. An unknown stored type makes it throw.
 */
package de.rendavia.mticket

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import de.rendavia.mticket.model.widget.AppWidgetData
import de.rendavia.mticket.services.widget.AppWidgetListService
import de.rendavia.mticket.services.widget.AppWidgetPeer
import de.rendavia.mticket.services.widget.ProductsAppWidgetProvider
import de.rendavia.mticket.services.widget.ProductsRemoteViewsFactory
import de.rendavia.mticket.services.widget.TicketsAppWidgetProvider
import de.rendavia.mticket.services.widget.TicketsRemoteViewsFactory
import de.rendavia.mticket.services.widget.TextListRemoteViewsFactory
import de.tickeos.mobile.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun peerStoresQueriesAndDeletesWidgets() {
        val peer = AppWidgetPeer(app)
        // The first argument is the widget id and the last the type: widget 3 is type 1, widgets 7
        // and 9 type 2.
        listOf(AppWidgetData(3, 10, 20, 1), AppWidgetData(7, 30, 40, 2), AppWidgetData(9, 1, 1, 2)).forEach { peer.insert(it) }

        // Width is the second argument; an id never stored, such as 5, gives null.
        assertEquals(30, peer.queryById(7).width)
        assertNull(peer.queryById(5))
        // Only stored ids come back, and an empty id array yields an empty list.
        assertEquals(listOf(3, 9), peer.queryByIds(intArrayOf(3, 9)).map { it.widgetId })
        assertTrue(peer.queryByIds(intArrayOf()).isEmpty())
        assertEquals(listOf(7, 9), peer.queryByType(2).map { it.widgetId })

        assertEquals(0, peer.deleteByIds(intArrayOf(), true))
        // With true, the listed ids are kept and the others removed: 3 and 9 go, 7 stays, and the
        // count is 2. An empty array with true removes nothing.
        assertEquals(2, peer.deleteByIds(intArrayOf(7), true))
        assertEquals(listOf(7), peer.queryByType(2).map { it.widgetId } + peer.queryByType(1).map { it.widgetId })
        // With false, the listed ids are removed; 8 was never stored, so only one row counts.
        assertEquals(1, peer.deleteByIds(intArrayOf(7, 8), false))
    }

    private fun factoryFor(widgetId: Int): TextListRemoteViewsFactory {
        val service = Robolectric.buildService(AppWidgetListService::class.java).create().get()
        return service.onGetViewFactory(Intent().putExtra(AppWidgetListService.EXTRA_WIDGET_ID, widgetId)) as TextListRemoteViewsFactory
    }

    @Test
    fun listServiceTakesTheFactoryFromTheWidgetsProviderAndRemembersIt() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val productsId = widgets.createWidget(ProductsAppWidgetProvider::class.java, R.layout.eos_ms_widget_list)
        val ticketsId = widgets.createWidget(TicketsAppWidgetProvider::class.java, R.layout.eos_ms_widget_list)
        // The provider component in each widget's info tells the service which kind of widget the
        // id belongs to.
        widgets.putWidgetInfo(productsId, AppWidgetProviderInfo().apply { provider = ComponentName(app, ProductsAppWidgetProvider::class.java) })
        widgets.putWidgetInfo(ticketsId, AppWidgetProviderInfo().apply { provider = ComponentName(app, TicketsAppWidgetProvider::class.java) })

        assertTrue(factoryFor(productsId) is ProductsRemoteViewsFactory)
        val tickets = factoryFor(ticketsId)
        assertTrue(tickets is TicketsRemoteViewsFactory)
        // The service stored type 1 for the tickets widget in the peer.
        assertEquals(1, AppWidgetPeer(app).queryById(ticketsId).type)
        tickets.onDataSetChanged()
        // With no tickets in the fresh application, the refreshed list has no rows.
        assertEquals(0, tickets.count)
    }

    @Test
    fun storedTypeDecidesAndUnknownTypeIsRefused() {
        val peer = AppWidgetPeer(app)
        // No widget info exists for ids 40 and 41, so only the stored type can choose the factory.
        peer.insert(AppWidgetData(40, -1, -1, 2))
        peer.insert(AppWidgetData(41, -1, -1, 5))
        assertTrue(factoryFor(40) is ProductsRemoteViewsFactory)
        try {
            factoryFor(41)
            // Reached only if factoryFor did not throw; type 5 has to end in
            // IllegalArgumentException.
            throw AssertionError("type 5 has no factory")
        } catch (expected: IllegalArgumentException) {
        }
    }
}
