/*
 * Tests how BackendManager picks the active backend and how its choose dialog behaves.
 * installBackends resets the static registry before each list, so every case starts from the JSON
 * given. The saved key, the isDefault flag and the list order decide the active backend. The
 * dialog switches at once on the first pick and asks for confirmation later. A change while logged
 * in first sends a logout to the server.
 */
package de.rendavia.mticket.backend

import android.content.DialogInterface
import android.widget.HeaderViewListAdapter
import androidx.appcompat.app.AlertDialog
import de.rendavia.mobileservice.server.MobileServiceServer
import de.rendavia.mticket.ShopTestSupport
import de.rendavia.mticket.ShopTestSupport.awaitMain
import de.rendavia.mticket.ShopTestSupport.backend
import de.rendavia.mticket.di.product.MainComponentLocator
import de.rendavia.mticket.model.login.Authorization
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BackendManagerTest {
    private val activity = ShopTestSupport.start()

    private fun showDialog() = BackendManager.getChooseBackendDialog(activity, true).apply { show() }

    private fun choose(dialog: AlertDialog, position: Int) {
        // Positions count the dialog's one header view, so position 1 is the first backend.
        dialog.listView.performItemClick(null, position, 0)
        ShopTestSupport.idle()
    }

    @Test
    fun activeBackendIsSavedKeyThenDefaultThenFirst() {
        ShopTestSupport.installBackends(activity, backend("a"), backend("b", ",\"isDefault\":true"), backend("c"))
        assertEquals(listOf("a", "b", "c"), BackendManager.getBackendKeys(activity).toList())
        // With nothing saved, the isDefault backend b wins over the first in the list.
        assertEquals("b", BackendManager.getActiveBackend().key)
        assertFalse(BackendManager.isActiveBackendSelected(activity))

        BackendManager.saveActiveBackend(activity, BackendManager.getBackend(activity, "c"))
        // Saving only persists c; the active backend changes once loadActiveBackend reads it back.
        assertEquals("b", BackendManager.getActiveBackend().key)
        BackendManager.loadActiveBackend(activity)
        assertEquals("c", BackendManager.getActiveBackend().key)

        ShopTestSupport.installBackends(activity, backend("x"), backend("y"))
        // The saved c is not among x and y, and neither is default, so the first one, x, becomes
        // active.
        assertEquals("x", BackendManager.getActiveBackend().key)
    }

    @Test
    fun choosingSwitchesAtOnceUntilABackendWasChosenThenAsksFirst() {
        ShopTestSupport.installBackends(activity, backend("a"), backend("b"), backend("c"))
        val dialog = showDialog()
        assertEquals(1, dialog.listView.headerViewsCount)
        // The active backend a is checked, one row below the header.
        assertEquals(1, dialog.listView.checkedItemPosition)
        // Position 3 is c; as no backend was chosen yet, the switch happens without a dialog.
        choose(dialog, 3)
        assertEquals("c", BackendManager.getActiveBackend().key)

        val second = showDialog()
        assertEquals(3, second.listView.checkedItemPosition)
        choose(second, 1)
        // The second pick opens a confirmation dialog and leaves c active until its positive
        // button is pressed.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("c", BackendManager.getActiveBackend().key)
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShopTestSupport.idle()
        assertEquals("a", BackendManager.getActiveBackend().key)
    }

    @Test
    fun moreThanTenBackendsUseTheBackendListAdapter() {
        ShopTestSupport.installBackends(activity, *Array(11) { backend("k$it") })
        val list = BackendManager.getChooseBackendDialog(activity, false).apply { show() }.listView
        // The list keeps its header, so the backend adapter sits wrapped inside
        // HeaderViewListAdapter.
        assertTrue((list.adapter as HeaderViewListAdapter).wrappedAdapter is BackendListAdapter)
    }

    @Test
    fun changeLogsAnAuthenticatedSessionOutFirst() {
        ShopTestSupport.installBackends(activity, backend("a", ",\"featureNativeLogin\":true"), backend("b"))
        val session = MainComponentLocator.getMainComponent(activity).session
        MobileServiceServer(ShopTestSupport.SIGNING_KEY).use { server ->
            ShopTestSupport.connect(activity, server)
            session.login("anna", listOf(Authorization("Authorization", "Bearer", "t1")), false)
            BackendManager.startBackendChange(activity, BackendManager.getBackend(activity, "b"))
            // The change is not immediate; b becomes active only after the logout sent to the
            // server.
            assertEquals("a", BackendManager.getActiveBackend().key)
            awaitMain { BackendManager.getActiveBackend().key == "b" }
            // Exactly one request reached the server, and it was the logout.
            assertEquals("/customer/logout", server.requests.single().pathAndQuery)
            assertFalse(session.isAuthenticated)
        }
    }
}
