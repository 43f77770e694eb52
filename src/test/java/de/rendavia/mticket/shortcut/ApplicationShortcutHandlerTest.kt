/*
 * These Robolectric tests check ApplicationShortcutHandler's dynamic shortcuts, as read back from
 * the platform ShortcutManager. Ticket rows go into the ticket meta table, then the handler is
 * asked to update. The helper waits until the handler's static weak reference to the context is
 * empty before it reads the ticket shortcut's intent action. The product-list test shows that the
 * featureAppShortcuts flag of the installed backend decides whether any shortcut is made.
 */
package de.rendavia.mticket.shortcut

import android.content.pm.ShortcutManager
import de.rendavia.mticket.ShopTestSupport
import de.rendavia.mticket.ShopTestSupport.awaitMain
import de.rendavia.mticket.ShopTestSupport.backend
import de.rendavia.mticket.di.product.MainComponentLocator
import de.rendavia.mticket.peer.ticket.TicketMetaEntity
import de.rendavia.mticket.ticket.TickeosTicketActivity
import kotlinx.coroutines.runBlocking
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApplicationShortcutHandlerTest {
    private val activity = ShopTestSupport.start()
    private val shortcuts = activity.getSystemService(ShortcutManager::class.java)!!
    private val dao = MainComponentLocator.getMainComponent(activity).database.ticketMetaDao()

    /**
     * Bought at 1, valid from 0 until the given end, in epoch milliseconds.
     */
    private fun ticket(id: String, end: Long) = runBlocking { dao.insert(TicketMetaEntity(id, 1, 0, end)) }

    private fun ticketShortcutAfterUpdate(): String? {
        ApplicationShortcutHandler.updateTicketShortcuts(activity)
        // The handler lets go of the context once the tickets have arrived.
        val context = ApplicationShortcutHandler::class.java.getDeclaredField("weakContext").apply { isAccessible = true }
        awaitMain { (context.get(null) as WeakReference<*>).get() == null }
        return shortcuts.dynamicShortcuts.firstOrNull { it.id == "ticketShortcut" }?.intent?.action
    }

    @Test
    fun ticketShortcutOpensTheOneValidTicketOrTheList() {
        ShopTestSupport.installBackends(activity, backend("a", ",\"featureAppShortcuts\":true"))
        // One hour after now, so these tickets stay valid while the test runs.
        val future = System.currentTimeMillis() + 3_600_000
        ticket("expired", 1000)
        // An end of 1000 ms after the epoch is long past, so no ticket shortcut appears.
        assertEquals(null, ticketShortcutAfterUpdate())
        ticket("42", future)
        // With one valid ticket, the action carries its purchase id after MYTICKET: and opens
        // TickeosTicketActivity.
        assertEquals("MYTICKET:42", ticketShortcutAfterUpdate())
        assertEquals(TickeosTicketActivity::class.java.name, shortcuts.dynamicShortcuts.single().intent!!.component!!.className)
        ticket("43", future)
        // With two valid tickets, the shortcut opens the ticket list instead of one ticket.
        assertEquals(ApplicationShortcutHandler.TICKET_LIST, ticketShortcutAfterUpdate())

        ApplicationShortcutHandler.removeTicketShortcut(activity)
        assertTrue(shortcuts.dynamicShortcuts.isEmpty())
    }

    @Test
    fun productListShortcutOnlyWhereTheBackendOffersShortcuts() {
        ShopTestSupport.installBackends(activity, backend("a"))
        ApplicationShortcutHandler.updateProductListShortcut(activity)
        // Without featureAppShortcuts in the backend config, no product list shortcut is made.
        assertTrue(shortcuts.dynamicShortcuts.isEmpty())

        ShopTestSupport.installBackends(activity, backend("b", ",\"featureAppShortcuts\":true"))
        ApplicationShortcutHandler.updateProductListShortcut(activity)
        assertEquals(ApplicationShortcutHandler.PRODUCT_LIST, shortcuts.dynamicShortcuts.single().intent!!.action)
    }
}
