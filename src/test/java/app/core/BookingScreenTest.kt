/*
 * Robolectric tests of the ticket-shop screen. The first test checks that the screen shows a login
 * dialog until a token is set and a login-success event is posted, then shows the product list as
 * its only child. The second test leaves the screen right after opening it and collects uncaught
 * exceptions from every thread.
 */
package app.core

import de.rendavia.mticket.ShopTestSupport
import de.rendavia.mticket.buyticket.productlist.ProductListFragment
import de.talnolor.openid.OpenIdLoginDialog
import de.talnolor.utils.livedata.Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookingScreenTest {
    @Test
    fun withoutTokenLoginShowsUntilLoginSucceedsThenTheProductList() {
        val (activity, screen) = showInApp(TicketShopScreen())
        ShopTestSupport.installBackends(activity, ShopTestSupport.backend("a"))
        // The child fragment is not there at once, so the test waits until one appears before
        // checking its type.
        idleUntil { screen.childFragmentManager.fragments.isNotEmpty() }
        assertTrue(screen.childFragmentManager.fragments.single() is OpenIdLoginDialog)

        AccessTokenProviders.get(screen.requireContext()).setAccessToken("token")
        LoginEvents.loginSuccess.value = Event(Unit)
        // Posting a fresh Event makes it unhandled, so the screen's handling of it runs once.
        idleUntil { screen.childFragmentManager.fragments.singleOrNull() is ProductListFragment }
        assertTrue(screen.childFragmentManager.fragments.single() is ProductListFragment)
        // A single child view in the container shows the list replaced the dialog instead of being
        // added beside it.
        assertEquals(1, screen.container!!.childCount)
    }

    @Test
    fun leavingBeforeTheTokenIsReadCrashesNothing() {
        val errors = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Errors thrown on any thread are collected here instead of ending the run. The finally
        // block restores the previous handler for later tests.
        Thread.setDefaultUncaughtExceptionHandler { _, error -> errors += error }
        try {
            val (activity, _) = showInApp(PushCenterMainScreen())
            activity.showScreen(TicketShopScreen())
            // The short real sleep gives work off the main thread time to start before the screen
            // is left.
            Thread.sleep(200)
            activity.onBackPressedDispatcher.onBackPressed()
            idleUntil { errors.isNotEmpty() }
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }
}
