package de.rendavia.mobility.subscription.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.CancelSubscriptionUseCase
import app.core.CardItem
import app.core.DateValue
import app.core.DetailCard
import app.core.DetailItem
import app.core.ErrorInfo
import app.core.ExtraInfo
import app.core.FormattedText
import app.core.GetSubscriptionsUseCase
import app.core.InvoiceInfo
import app.core.PriceText
import app.core.Resource
import app.core.Subscription
import app.core.SubscriptionStatus
import app.core.TextValue
import app.core.UiState
import java.text.NumberFormat
import java.time.OffsetDateTime
import java.time.format.FormatStyle
import java.util.Currency
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Turns the subscription stream from the use case into two card lists and a detail item for the
 * selected id. Errors from the stream, from building the detail item and from launched coroutines
 * are all written to uiState. Every public stream reads subscriptionsFlow, so the use case's flow
 * is shared rather than collected separately by each observer.
 */
@Suppress("TooManyFunctions")
class SubscriptionViewModel(private val getSubscriptionsUseCase: GetSubscriptionsUseCase, private val cancelSubscriptionUseCase: CancelSubscriptionUseCase) : ViewModel() {

    /**
     * Starts as Idle; three paths replace it with an error state (StateMappingCollector,
     * combineSubscriptionWithDetailItem, ErrorHandler), and nothing in this class sets it back.
     */
    val uiState = MutableStateFlow<UiState<*>>(UiState.Idle)

    /**
     * Keeps viewModelScope's Job, so work started here is cancelled with the ViewModel, and adds
     * ErrorHandler, which receives any exception a launched coroutine does not catch.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(viewModelScope.coroutineContext + ErrorHandler())

    private val loadingState = MutableStateFlow(false)
    /**
     * Read-only view; it is true only while the latest Resource seen by StateMappingCollector is
     * Loading.
     */
    val isLoading: Flow<Boolean> = loadingState

    private val refreshEvents = MutableSharedFlow<Unit>()
    val refreshFlow: SharedFlow<Unit> = refreshEvents.asSharedFlow()

    /**
     * Null until selectSubscription is called; filterNotNull holds back the detail combine until
     * an id exists.
     */
    private val selectedSubscriptionId = MutableStateFlow<Long?>(null)

    init {
        // Property initialisers and init blocks run in declaration order, so this refresh is
        // requested before subscriptionsFlow below is built.
        getSubscriptionsUseCase.refreshSubscriptions()
    }

    /**
     * Collects upstream while at least one subscriber exists and for SHARING_TIMEOUT_MS after the
     * last one leaves. The initial value is an empty list, and Error and Loading also map to
     * empty, so an empty list can mean either no subscriptions or no data yet.
     */
    private val subscriptionsFlow = StateMappingFlow(getSubscriptionsUseCase.getSubscriptions())
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.WhileSubscribed(SHARING_TIMEOUT_MS),
            initialValue = emptyList()
        )

    /**
     * Cancelled subscriptions appear here, not in cancelledCards, which takes only Ended ones, so
     * the two lists never share an item.
     */
    val activeCards: Flow<List<CardItem>> = ActiveCardsFlow(subscriptionsFlow)

    val cancelledCards: Flow<List<CardItem>> = CancelledCardsFlow(subscriptionsFlow)

    /**
     * Empty lists are dropped first, so the id is never looked up in a list that is not loaded
     * yet. combine emits once both sides have a value and again whenever either changes. This runs
     * in viewModelScope, so lookup failures are handled inside the combine function rather than by
     * ErrorHandler.
     */
    val subscriptionDetailItem = NonEmptySubscriptionsFlow(subscriptionsFlow)
        .combine(selectedSubscriptionId.filterNotNull(), combineSubscriptionWithDetailItem())
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(SHARING_TIMEOUT_MS),
            initialValue = null
        )

    /** Shows the details of the subscription with this id (subscriptionDetailItem). */
    fun selectSubscription(subscriptionId: Long) {
        // A StateFlow ignores a value equal to the current one, so selecting the same id again
        // does not rebuild the detail item.
        selectedSubscriptionId.value = subscriptionId
    }

    /** Cancels the subscription at the backend, then loads the list again; a failure sets the error state. */
    fun cancelSubscription(subscriptionId: Long) {
        // Both calls run in order in one coroutine: the refresh starts only if the cancel call
        // returns without throwing, and a throw from either call reaches ErrorHandler.
        coroutineScope.launch {
            cancelSubscriptionUseCase(subscriptionId)
            getSubscriptionsUseCase.refreshSubscriptions()
        }
    }

    /**
     * Unwraps each Resource into a plain list and, on every emission, also updates uiState and
     * loadingState as side effects.
     */
    private inner class StateMappingFlow(private val upStream: Flow<Resource<List<Subscription>>>) : Flow<List<Subscription>> {

        override suspend fun collect(collector: FlowCollector<List<Subscription>>) = upStream.collect(StateMappingCollector(collector))

        private inner class StateMappingCollector(
            private val downstream: FlowCollector<List<Subscription>>
        ) : FlowCollector<Resource<List<Subscription>>> {

            override suspend fun emit(value: Resource<List<Subscription>>) {
                // The check is on value.exception, not on the Error type, so any Resource carrying
                // an exception reports the list error.
                value.exception?.let {
                    uiState.value = UiState(
                        ErrorInfo(
                            fallbackTextRes = R.string.eos_mob_subscription__list_error_message,
                            exceptionInfo = it
                        )
                    )
                }
                // Set before the list is emitted, so isLoading changes ahead of the cards.
                loadingState.value = value is Resource.Loading
                // For example, Loading, then Success with three items, then Error emits [], the
                // three items, then [], so the cards clear on error.
                downstream.emit(
                    when (value) {
                        is Resource.Error -> emptyList()
                        is Resource.Loading -> emptyList()
                        is Resource.Success -> value.data
                    }
                )
            }
        }
    }

    /**
     * Keeps only Ended subscriptions; an empty result is still emitted so the list clears.
     */
    private inner class CancelledCardsFlow(private val upStream: Flow<List<Subscription>>) : Flow<List<CardItem>> {

        override suspend fun collect(collector: FlowCollector<List<CardItem>>) = upStream.collect(CancelledCardsCollector(collector))

        private inner class CancelledCardsCollector(
            private val downstream: FlowCollector<List<CardItem>>
        ) : FlowCollector<List<Subscription>> {
            override suspend fun emit(subscriptions: List<Subscription>) {
                val filteredSubscriptions = subscriptions.filter { it.status is SubscriptionStatus.Ended }
                downstream.emit(filteredSubscriptions.map { toCardItem(it) })
            }
        }
    }

    private inner class ActiveCardsFlow(private val upStream: Flow<List<Subscription>>) : Flow<List<CardItem>> {

        override suspend fun collect(collector: FlowCollector<List<CardItem>>) = upStream.collect(ActiveCardsCollector(collector))

        private inner class ActiveCardsCollector(
            private val downstream: FlowCollector<List<CardItem>>
        ) : FlowCollector<List<Subscription>> {
            override suspend fun emit(subscriptions: List<Subscription>) {
                val filteredSubscriptions = subscriptions.filter {
                    it.status is SubscriptionStatus.Active || it.status is SubscriptionStatus.Cancelled
                }
                downstream.emit(filteredSubscriptions.map { toCardItem(it) })
            }
        }
    }

    /**
     * first throws NoSuchElementException when the id is missing, and toDetailItem throws for an
     * Ended subscription or an unknown currency code. All of these are caught here: the error is
     * written and null is emitted. For example, selecting an id from cancelledCards gives null
     * plus the default error.
     */
    private fun combineSubscriptionWithDetailItem(): suspend (List<Subscription>, Long) -> DetailItem? = { subs, id ->
        try {
            toDetailItem(subs.first { it.id == id })
        } catch (e: Throwable) {
            uiState.value = UiState(
                ErrorInfo(
                    errorTextRes = R.string.eos_mob_core__error_message_default,
                    exceptionInfo = e
                )
            )
            null
        }
    }

    /**
     * subText depends on the status. An Active subscription shows its invoice date, or null if it
     * has none; a Cancelled one shows its end date; an Ended one shows null. Dates lose their
     * offset through toLocalDate and use the short format style.
     */
    private fun toCardItem(subscription: Subscription): CardItem = CardItem(
        title = subscription.title,
        description = TextValue(subscription.text),
        imageUrl = subscription.icon,
        itemId = subscription.id,
        subText = subscription.status.let {
            when (it) {
                is SubscriptionStatus.Active -> {
                    it.invoiceDate?.let { invoiceDate ->
                        FormattedText(
                            formatId = R.string.eos_mob_subscription__card_invoice_date_format,
                            args = arrayOf(DateValue(invoiceDate.toLocalDate(), FormatStyle.SHORT))
                        )
                    }
                }
                is SubscriptionStatus.Cancelled -> FormattedText(
                    formatId = R.string.eos_mob_subscription__card_cancelled_to_format,
                    args = arrayOf(
                        DateValue(it.endDate.toLocalDate(), FormatStyle.SHORT)
                    )
                )
                is SubscriptionStatus.Ended -> null
            }
        }
    )

    /**
     * check throws IllegalStateException for Ended before the when below runs.
     */
    private fun toDetailItem(subscription: Subscription): DetailItem = subscription.also { sub ->
        check(sub.status !is SubscriptionStatus.Ended)
    }.let {
        val status = it.status
        // An Active subscription uses renewalDate as its end date and a Cancelled one uses
        // endDate; the invoice date may be null, in which case from stays null.
        val (invoiceDate, endDate, isCancelled) =
            when (status) {
                is SubscriptionStatus.Active -> DetailItemDate(status.invoiceDate, status.renewalDate, false)
                is SubscriptionStatus.Cancelled -> DetailItemDate(status.invoiceDate, status.endDate, true)
                is SubscriptionStatus.Ended -> throw IllegalArgumentException()
            }
        val detailCard = DetailCard(
            title = it.title,
            description = TextValue(it.text),
            imageUrl = it.icon,
            from = invoiceDate?.let { date -> DateValue(date.toLocalDate(), FormatStyle.SHORT) },
            to = endDate.let { date -> DateValue(date.toLocalDate(), FormatStyle.SHORT) },
            isCancelled = isCancelled
        )
        // Uses the default locale's currency layout with the subscription's own currency code.
        // Fraction digits are fixed to that currency's default: an amount of 9.5 with EUR gives
        // two digits, with JPY none. Currency.getInstance throws IllegalArgumentException for an
        // unknown code.
        val priceText = it.price.let { price ->
            val numberFormat = NumberFormat.getCurrencyInstance().apply {
                val currency = Currency.getInstance(price.currency)
                this.currency = currency
                minimumFractionDigits = currency.defaultFractionDigits
                maximumFractionDigits = currency.defaultFractionDigits
            }
            numberFormat.format(price.amount.toDouble())
        }
        DetailItem(
            subscriptionId = it.id,
            detailCard = detailCard,
            summary = PriceText(
                title = null,
                description = it.title,
                price = priceText
            ),
            invoice = it.invoice?.let { inv -> InvoiceInfo(inv.label, inv.link) },
            extra = it.extra?.let { ext -> ExtraInfo(ext.icon, ext.label, ext.value) },
            details = it.text,
            cancelInfo = when (status) {
                is SubscriptionStatus.Active -> null
                is SubscriptionStatus.Cancelled -> FormattedText(
                    formatId = R.string.eos_mob_subscription__detail_cancelled_info_format,
                    args = arrayOf(DateValue(status.endDate.toLocalDate(), FormatStyle.SHORT))
                )
                else -> throw IllegalArgumentException()
            },
            isCancellable = when (status) {
                is SubscriptionStatus.Active -> status.isRenewable
                else -> false
            }
        )
    }

    companion object {

        /**
         * Resolves to
         * "de.rendavia.mobility.subscription.ui.SubscriptionViewModel.SUBSCRIPTION_ID".
         */
        val SUBSCRIPTION_ID_KEY = SubscriptionViewModel::class.qualifiedName.plus(".SUBSCRIPTION_ID")

        /**
         * Keeps the shared upstream alive across gaps shorter than 5000 ms without subscribers.
         */
        private const val SHARING_TIMEOUT_MS = 5000L
    }

    /**
     * Registered under the CoroutineExceptionHandler key so that coroutineScope finds it. It
     * stores the raw exception instead of an ErrorInfo with a text resource.
     */
    private inner class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            uiState.value = UiState(exception)
        }
    }

    /**
     * Destructured in field order into invoiceDate, endDate and isCancelled inside toDetailItem.
     */
    private data class DetailItemDate(val invoiceDate: OffsetDateTime?, val endDate: OffsetDateTime, val isCancelled: Boolean)

    private class NonEmptySubscriptionsFlow<T>(private val upStream: Flow<List<T>>) : Flow<List<T>> {

        override suspend fun collect(collector: FlowCollector<List<T>>) =
            upStream.collect(NonEmptyFilterCollector(collector))

        private class NonEmptyFilterCollector<T>(private val downstream: FlowCollector<List<T>>) : FlowCollector<List<T>> {

            override suspend fun emit(value: List<T>) {
                // For example, [], [a, b], [] passes only [a, b] downstream, so the detail item
                // keeps its last value while the list is empty.
                if (value.isNotEmpty()) {
                    downstream.emit(value)
                }
            }
        }
    }
}
