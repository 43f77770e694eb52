/*
 * Robolectric tests of the connection screen's header and tariff rows, of a null update, and of
 * two small observer and lookup helpers. show opens the screen and feeds it a connection whose
 * tariff has one fare and one note, plus the given info. It then idles the main looper so
 * observers have run before the assertions.
 */
package app.core

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import de.talnolor.android.R
import de.talnolor.data.Connection
import de.talnolor.data.Fare
import de.talnolor.data.Tariff
import de.talnolor.tariff.TariffInfoBoxView
import de.talnolor.ui.view.OptionDescriptionView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConnectionViewsTest {
    private fun show(info: ConnectionInfo): ConnectionFragment {
        val (_, screen) = showInApp(ConnectionFragment())
        val tariff = Tariff(listOf(Fare("Single", 350)), listOf("Valid for 90 minutes"))
        // data holds android.util.Pair, not Kotlin's Pair, which is why the platform class is
        // named in full.
        screen.data.value = android.util.Pair(Connection(tariff = tariff), info)
        idleMain()
        return screen
    }

    @Test
    fun connectionShowsHeaderAndTariffs() {
        val screen = show(ConnectionInfo(from = "Aachen", to = "Bonn"))
        val header = screen.connectionView!!
        assertEquals("Aachen", header.fromView.text.toString())
        assertEquals("From Aachen", header.fromView.contentDescription)
        assertEquals(View.GONE, header.headlineView.visibility)
        assertEquals(View.GONE, header.find<View>(R.id.conn_header_ext_info_container).visibility)
        assertEquals("Connection from Aachen to Bonn", header.contentDescription)
        // Notes come before fares, and the fare amount 350 shows as 3.50 €, so amounts are in
        // hundredths.
        assertEquals(listOf("Valid for 90 minutes", "Single: 3.50 €"), screen.tariffAdapter!!.rows)
    }

    @Test
    fun extInfoContainerShowsAgainForTheNextConnectionWithExtInfo() {
        val screen = show(ConnectionInfo(from = "Aachen", to = "Bonn"))
        // Only this second connection has an extInfoNote, so the container that the first
        // connection hid must become visible again.
        screen.data.value = android.util.Pair(Connection(), ConnectionInfo(from = "Aachen", to = "Bonn", extInfoNote = "Bike allowed"))
        idleMain()
        val header = screen.connectionView!!
        assertEquals(View.VISIBLE, header.find<View>(R.id.conn_header_ext_info_container).visibility)
    }

    @Test
    fun nullPairLeavesScreenUnchanged() {
        val screen = show(ConnectionInfo(from = "Aachen", to = "Bonn"))
        // A null pair must be ignored, keeping the header of the last connection shown.
        screen.data.value = null
        idleMain()
        assertEquals("Aachen", screen.connectionView!!.fromView.text.toString())
    }

    @Test
    fun optionDescriptionAndStateFollowTheirData() {
        val (activity, _) = showInApp(ConnectionFragment())
        val description = OptionDescriptionView(activity)
        val text = MutableLiveData<String?>()
        text.observe(activity, ChangeObserver(description, 2))
        text.value = "Only direct connections"
        // The text is already there without idling, because setValue on the main thread notifies
        // active observers at once.
        assertEquals("Only direct connections", description.text.toString())

        val button = Button(activity)
        val enabled = MutableLiveData<Boolean?>()
        enabled.observe(activity, ChangeObserver(StateHolder(button), 3))
        enabled.value = false
        assertEquals(false, button.isEnabled)
        enabled.value = null
        // A null value leaves the button enabled, just like true would.
        assertEquals(true, button.isEnabled)
    }

    @Test
    fun tariffBoxFindsItsPricePrefix() {
        val (activity, _) = showInApp(ConnectionFragment())
        val box = TariffInfoBoxView(activity)
        // The lookup returns the very view a direct find returns, and null once the box has no
        // children.
        assertSame(box.find<TextView>(R.id.text_tariff_info_price_prefix), TariffPricePrefixLookup(box)())
        assertNull(TariffPricePrefixLookup(TariffInfoBoxView(activity).apply { removeAllViews() })())
    }
}
