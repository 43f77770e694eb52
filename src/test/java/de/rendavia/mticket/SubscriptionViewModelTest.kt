/*
 * Tests the subscription view model against a MobileServiceServer filled with subscriptions. Each
 * test builds the model through the main component after connect, collects its flows on the main
 * dispatcher with latest, and waits with awaitMain until the collected values or uiState change.
 * The first test follows listing, selecting and cancelling. The second covers the error states of
 * a refused cancel, an unknown id and a failed list load.
 */
package de.rendavia.mticket

import app.core.CardItem
import app.core.DetailItem
import app.core.ErrorInfo
import app.core.UiState
import de.rendavia.mobileservice.server.MobileServiceServer
import de.rendavia.mobility.subscription.ui.R
import de.rendavia.mobility.subscription.ui.SubscriptionViewModel
import de.rendavia.mticket.di.product.MainComponentLocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscriptionViewModelTest {
    private val activity = ShopTestSupport.start()
    private val server = MobileServiceServer(ShopTestSupport.SIGNING_KEY)
    /**
     * Main dispatcher, so collectors only run when the main looper is idled, which awaitMain does.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun stop() {
        // Cancels every collector started by latest before the server is closed.
        scope.cancel()
        server.close()
    }

    /**
     * JSON for one subscription; extra must begin with a comma and adds fields after currency.
     */
    private fun subscription(id: Long, status: String, extra: String = "") = """{"id":$id,"title":"Pass $id","text":"All zones",
        "status":"$status","invoice_date":"2026-01-01T00:00:00Z","renewal_date":"2026-02-01T00:00:00Z",
        "end_date":"2026-01-15T00:00:00Z","amount":"49.00","currency":"EUR"$extra}"""

    private fun viewModel(): SubscriptionViewModel {
        ShopTestSupport.connect(activity, server)
        return MainComponentLocator.getMainComponent(activity).createSubscriptionViewModel()
    }

    /**
     * Returns a reader for the last value the flow emitted, or null before its first emission.
     */
    private fun <T> latest(flow: Flow<T>): () -> T? {
        var value: T? = null
        scope.launch { flow.collect { value = it } }
        return { value }
    }

    @Test
    fun cardsSplitIntoActiveAndEndedAndDetailsComeById() {
        server.putSubscription(subscription(1, "active", ",\"renewable\":true,\"invoice_link\":\"http://x/1.pdf\""))
        server.putSubscription(subscription(2, "cancelled"))
        server.putSubscription(subscription(3, "ended"))
        val model = viewModel()
        val active = latest(model.activeCards)
        val ended = latest(model.cancelledCards)
        val loading = latest(model.isLoading)
        val detail = latest(model.subscriptionDetailItem)

        ShopTestSupport.awaitMain { active()?.isNotEmpty() == true }
        // The cancelled subscription 2 still counts among the active cards, while cancelledCards
        // holds only the ended subscription 3.
        assertEquals(listOf(1L, 2L), active()!!.map(CardItem::itemId))
        // Index 1 is subscription 2, whose sub text uses the cancelled-to format.
        assertEquals(R.string.eos_mob_subscription__card_cancelled_to_format, active()!![1].subText!!.formatId)
        assertEquals(listOf(3L), ended()!!.map(CardItem::itemId))
        assertFalse(loading()!!)

        model.selectSubscription(1)
        ShopTestSupport.awaitMain { detail() != null }
        val item: DetailItem = detail()!!
        assertTrue(item.isCancellable)
        assertEquals("http://x/1.pdf", item.invoice!!.link)
        assertEquals("Pass 1", item.summary.description)

        model.cancelSubscription(1)
        // Waits for the refreshed detail whose card is marked cancelled.
        ShopTestSupport.awaitMain { detail()?.detailCard?.isCancelled == true }
        assertFalse(detail()!!.isCancellable)
        assertEquals(UiState.Idle, model.uiState.value)
    }

    @Test
    fun refusedCancelAndUnknownIdAndFailedLoadSetTheErrorState() {
        server.putSubscription(subscription(2, "cancelled"))
        val model = viewModel()
        val active = latest(model.activeCards)
        // Collected but never read, so the detail flow has a subscriber as in the first test.
        latest(model.subscriptionDetailItem)
        ShopTestSupport.awaitMain { active()?.isNotEmpty() == true }

        model.cancelSubscription(2)
        // Subscription 2 is already cancelled; cancelling it again fails and uiState carries an
        // IOException.
        ShopTestSupport.awaitMain { model.uiState.value != UiState.Idle }
        assertTrue(model.uiState.value.value is java.io.IOException)

        model.selectSubscription(9)
        ShopTestSupport.awaitMain { model.uiState.value.value is ErrorInfo }
        assertEquals(R.string.eos_mob_core__error_message_default, (model.uiState.value.value as ErrorInfo).errorTextRes)

        server.close()
        // Built without connect: the component's HTTP client still points at the port of the now
        // closed server, so the list load fails.
        val failing = MainComponentLocator.getMainComponent(activity).createSubscriptionViewModel()
        latest(failing.activeCards)
        ShopTestSupport.awaitMain { failing.uiState.value.value is ErrorInfo }
        assertEquals(R.string.eos_mob_subscription__list_error_message, (failing.uiState.value.value as ErrorInfo).fallbackTextRes)
    }
}
