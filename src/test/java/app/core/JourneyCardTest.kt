/*
 * Shows the journey card fragment with a three-stop journey section and checks what it binds:
 * texts, nested stop and platform lists, perl colours and the message list. The data reaches the
 * fragment through the activity-scoped CardDataViewModel, and idleMain lets the binding run before
 * the view is read. Times are relative to now, so the first two stops always lie in the past and
 * the last in the future.
 */
package app.core

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import de.talnolor.android.R
import de.talnolor.data.JourneySection
import de.talnolor.data.Stop
import de.talnolor.data.StopSequence
import de.talnolor.ui.view.CustomListView
import de.talnolor.ui.view.StopLineView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class JourneyCardTest {
    /**
     * One hour in milliseconds.
     */
    private val hour = 3_600_000L
    private val now = System.currentTimeMillis()

    /**
     * The first stop departs two hours ago from platform 3, the second arrives and departs an hour
     * ago with an empty arrival platform, and the last arrives an hour from now.
     */
    private fun card(messages: List<String>): Pair<View, JourneyCardData> {
        val stops = StopSequence(listOf(
            Stop("Aachen", null, now - 2 * hour, departurePlatform = "3"),
            Stop("Bonn", now - hour, now - hour, arrivalPlatform = ""),
            Stop("Celle", now + hour, null),
        ))
        val data = JourneyCardData("On the train", JourneySection("RE 1", stops, messages), "Celle", stops[0], stops[2])
        val (activity, fragment) = showInApp(JourneyCardFragment())
        // The data is set after the fragment is up, through the same activity-scoped view model
        // the fragment reads.
        ViewModelProvider(activity)[CardDataViewModel::class.java].get(JourneyCardData::class.java).value = data
        idleMain()
        return fragment.requireView() to data
    }

    private fun text(view: View, id: Int) = view.find<TextView>(id).text.toString()

    @Test
    fun bindsJourneyWithStopsPerlsAndMessages() {
        val (view, _) = card(listOf("Delay of 5 min"))
        assertEquals("On the train", text(view, R.id.text_navigate_card_location))
        assertEquals("RE 1", text(view, R.id.text_product_name))
        assertEquals("Celle", text(view, R.id.text_navigate_card_product_destination))
        // A non-empty platform gets the prefix; an empty one gives empty text.
        assertEquals(", Pl. 3", text(view, R.id.text_navigate_card_departure_platform))
        assertEquals("", text(view, R.id.text_navigate_card_arrival_platform))
        val departure = text(view, R.id.text_navigate_card_departure)
        // The departure row's description joins the stop name with the departure text shown in the
        // card.
        assertEquals("Aachen, Departure $departure", view.find<View>(R.id.tablerow_navigate_departure).contentDescription)

        val stops = view.find<CustomListView>(R.id.list_navigate_card_stops)
        assertEquals(3, stops.childCount)
        // The first stop has one info row for its platform; the second, whose platform is empty,
        // has none.
        val platforms = (0 until 2).map { stops.getChildAt(it).find<CustomListView>(R.id.list_stop_infos).childCount }
        assertEquals(listOf(1, 0), platforms)
        // Recolouring is on in the settings: at the updater's next run, passed stops turn grey and the
        // coming one keeps the product colour.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        // Each perl colour is read from the background drawable of its stop line.
        val colors = (0 until 3).map { ((stops.getChildAt(it) as StopLineView).perlView.background as ColorDrawable).color }
        val grey = ContextCompat.getColor(view.context, R.color.haf_perl_passed)
        val line = ContextCompat.getColor(view.context, R.color.haf_product_line)
        assertEquals(listOf(grey, grey, line), colors)

        val messages = view.find<CustomListView>(R.id.navigate_rt_journey_message_list)
        assertEquals(View.VISIBLE, messages.visibility)
        assertEquals("Delay of 5 min", (messages.getChildAt(0) as TextView).text)
    }

    @Test
    fun messageListHiddenWhenEmpty() {
        val (view, _) = card(emptyList())
        // With no messages the list is GONE, not just empty.
        assertEquals(View.GONE, view.find<View>(R.id.navigate_rt_journey_message_list).visibility)
    }
}
