/*
 * These Robolectric tests cover MoticsAccessor's ticket security set-up against backends whose
 * config carries a chosen moticsId. Before each test the singleton is cleared by reflection. The
 * test then installs the backend, gets the accessor and registers listeners that record init and
 * ready results in events. The recorded list shows which callbacks fired and with which error
 * code.
 */
package de.rendavia.mticket.motics

import android.util.Base64
import de.rendavia.mticket.ShopTestSupport
import de.rendavia.mticket.ShopTestSupport.backend
import de.rendavia.mticket.model.ticket.security.SecurityLevel
import de.rendavia.mticket.model.ticket.security.TicketSecurityInitialisationListener
import de.rendavia.mticket.model.ticket.security.TicketSecurityReadyToSecureListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MoticsAccessorTest {
    private val activity = ShopTestSupport.start()
    private val events = mutableListOf<String>()

    /**
     * getInstance caches the accessor in the static sInstance. Setting it to null makes each test
     * build a new accessor from its own backend instead of reusing one from an earlier test.
     */
    @Before
    fun freshInstance() = MoticsAccessor::class.java.getDeclaredField("sInstance").run {
        isAccessible = true
        set(null, null)
    }

    private fun accessor(moticsId: Int): MoticsAccessor {
        // The moticsId is added as an extra field of the backend's JSON config.
        ShopTestSupport.installBackends(activity, backend("a", ",\"moticsId\":$moticsId"))
        return MoticsAccessor.getInstance(activity).apply {
            addInitialisationListener(object : TicketSecurityInitialisationListener {
                override fun onTicketSecurityInitialisationSuccessful() { events.add("init") }
                override fun onTicketSecurityInitialisationFailed(errorCode: Int, message: String?) { events.add("init $errorCode") }
            })
            addReadyToSecureListener(object : TicketSecurityReadyToSecureListener {
                override fun onReadyToSecureSuccessful() { events.add("ready") }
                override fun onReadyToSecureFailed(errorCode: Int, message: String?) { events.add("ready $errorCode") }
            })
        }
    }

    @Test
    fun registersGetsCertificateAndSecuresTicketBarcodes() {
        val motics = accessor(4711)
        assertTrue(motics.isInitialisationDone)
        // Finished initialisation alone does not make the accessor ready to secure tickets;
        // makeReadyToSecure must run first.
        assertFalse(motics.isReadyToSecureTickets(null))

        // Readiness is reached before this call returns, since events is checked right after with
        // no waiting.
        motics.makeReadyToSecure(activity, null)
        assertEquals(listOf("ready"), events)
        assertTrue(motics.isReadyToSecureTickets(null))
        assertTrue(motics.isReadyToSecureTickets(Date(Long.MAX_VALUE)))
        assertEquals(SecurityLevel.SECURE, motics.getSecurityLevel())
        assertEquals(motics.deviceIdentifier, motics.certificate!!.chr)

        val bitmap = motics.getSecuredTicketBitmap(activity, Base64.encodeToString(byteArrayOf(1, 2, 3), Base64.DEFAULT), "0102030405060708")
        assertEquals(800, bitmap.width)
    }

    @Test
    fun moticsIdZeroFailsTheListeners() {
        // Id 0 is expected to fail initialisation with code 500 and leave security unavailable,
        // with no fallback.
        val motics = accessor(0)
        motics.startInitialisation(activity)
        assertEquals(listOf("init 500"), events)
        assertEquals(SecurityLevel.UNAVAILABLE, motics.getSecurityLevel())
    }

    @Test
    fun refusedOrganisationFallsBackToFakeMotics() {
        // 70000 is above 0xFFFF, so LocalMotics.register refuses it with 406. The test expects the
        // accessor to leave initialisation unfinished rather than fail.
        val motics = accessor(70000)
        assertFalse(motics.isInitialisationDone)
        // Registering again with the fake succeeds, and its certificate needs no request.
        motics.makeReadyToSecure(activity, null)
        // Only init is recorded, with no ready event, although makeReadyToSecure was called.
        assertEquals(listOf("init"), events)
        assertTrue(motics.isReadyToSecureTickets(null))
        assertEquals(SecurityLevel.FALLBACK, motics.getSecurityLevel())
        assertTrue(motics.getProviderName().endsWith("(Fake)"))
        assertEquals("E05001", motics.certificate!!.car)
    }
}
