package app.core

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.talnolor.openid.OpenIdLoginDialog
import de.talnolor.utils.livedata.Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BookingScreenTest {
    class TicketScreen : BookingScreen() {
        override fun createContent(inflater: LayoutInflater, container: ConstraintLayout?): View =
            TextView(requireContext()).apply { text = "tickets" }
    }

    private fun content(screen: BookingScreen) = screen.container!!.let { c -> (0 until c.childCount).map { c.getChildAt(it) } }
        .filterIsInstance<TextView>().filter { it.text == "tickets" }

    @Test
    fun withTokenContentShowsDirectly() {
        AccessTokenProviders.get(RuntimeEnvironment.getApplication()).setAccessToken("token")
        val (_, screen) = showInApp(TicketScreen())
        idleUntil { content(screen).isNotEmpty() }
        assertEquals(1, content(screen).size)
        assertTrue(screen.childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun withoutTokenLoginShowsUntilLoginSucceeds() {
        val (_, screen) = showInApp(TicketScreen())
        idleUntil { screen.childFragmentManager.fragments.isNotEmpty() }
        assertTrue(screen.childFragmentManager.fragments.single() is OpenIdLoginDialog)
        assertTrue(content(screen).isEmpty())

        AccessTokenProviders.get(screen.requireContext()).setAccessToken("token")
        LoginEvents.loginSuccess.value = Event(Unit)
        idleUntil { content(screen).isNotEmpty() }
        assertTrue(screen.childFragmentManager.fragments.isEmpty())
        assertEquals(1, content(screen).size)
    }
}
