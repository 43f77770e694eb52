/*
 * Loads and cancels a customer's subscriptions over HTTP and turns the backend's JSON into UI
 * models. GetSubscriptionsUseCase fetches the list on each refresh in its own IO scope, decodes it
 * as SubscriptionDto items, maps each through toModel, and publishes the outcome as a Resource in
 * a state flow. toModel picks the status from the status text and parses dates and amounts, so
 * malformed data ends the refresh as Resource.Error rather than reaching the screen.
 * CancelSubscriptionUseCase is a single suspending call that throws on a non-success response.
 */
package app.core

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.IOException
import java.math.BigDecimal
import java.time.OffsetDateTime

/** A value being loaded, loaded, or failed with an exception. */
sealed class Resource<out T>(val exception: Throwable? = null) {
    /**
     * Loading and Success leave exception null; only Error fills it, through the base constructor.
     */
    object Loading : Resource<Nothing>()
    class Error(exception: Throwable) : Resource<Nothing>(exception)
    class Success<T>(val data: T) : Resource<T>()
}

sealed class SubscriptionStatus {
    /**
     * isRenewable takes the backend's renewable flag, which is false when the JSON leaves it out.
     */
    class Active(val invoiceDate: OffsetDateTime?, val renewalDate: OffsetDateTime, val isRenewable: Boolean) : SubscriptionStatus()
    class Cancelled(val invoiceDate: OffsetDateTime?, val endDate: OffsetDateTime) : SubscriptionStatus()
    object Ended : SubscriptionStatus()
}

/**
 * amount is a BigDecimal so prices keep their exact decimal digits; currency is the backend's text
 * as sent.
 */
class Price(val amount: BigDecimal, val currency: String)

class Invoice(val label: String, val link: String)

class Extra(val icon: String?, val label: String, val value: String)

/** A subscription of the customer at the shop's backend. */
class Subscription(
        val id: Long,
        val title: String,
        val text: String,
        val icon: String?,
        val status: SubscriptionStatus,
        val price: Price,
        val invoice: Invoice?,
        val extra: Extra?
)

/** A subscription as the backend sends it (GET subscriptions); dates in ISO 8601 with offset. */
@Serializable
class SubscriptionDto(
        val id: Long,
        val title: String,
        val text: String,
        val icon: String? = null,
        val status: String,
        @SerialName("invoice_date") val invoiceDate: String? = null,
        @SerialName("renewal_date") val renewalDate: String? = null,
        @SerialName("end_date") val endDate: String? = null,
        val renewable: Boolean = false,
        val amount: String,
        val currency: String,
        @SerialName("invoice_label") val invoiceLabel: String? = null,
        @SerialName("invoice_link") val invoiceLink: String? = null,
        @SerialName("extra_label") val extraLabel: String? = null,
        @SerialName("extra_value") val extraValue: String? = null,
        @SerialName("extra_icon") val extraIcon: String? = null
) {
    fun toModel(): Subscription {
        // An absent date stays null; a present one must carry an offset, or OffsetDateTime.parse
        // throws DateTimeParseException.
        fun date(value: String?) = value?.let { OffsetDateTime.parse(it) }
        // An "active" status needs a renewal date and a "cancelled" one an end date, else the !!
        // throws NullPointerException; any other status text becomes Ended. An invoice exists only
        // with a link, its label falling back to the link; an extra exists only with a label, its
        // value falling back to an empty string. A non-numeric amount makes BigDecimal throw
        // NumberFormatException.
        return Subscription(
                id, title, text, icon,
                when (status) {
                    "active" -> SubscriptionStatus.Active(date(invoiceDate), date(renewalDate)!!, renewable)
                    "cancelled" -> SubscriptionStatus.Cancelled(date(invoiceDate), date(endDate)!!)
                    else -> SubscriptionStatus.Ended
                },
                Price(BigDecimal(amount), currency),
                invoiceLink?.let { Invoice(invoiceLabel ?: it, it) },
                extraLabel?.let { Extra(extraIcon, it, extraValue ?: "") }
        )
    }
}

/**
 * The customer's subscriptions from the shop's backend; each refresh loads them again and passes
 * Loading, then Success or Error on.
 */
class GetSubscriptionsUseCase(private val httpClient: SignedHttpClient) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later refreshes can
     * still start; the request runs on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Starts as Loading, so a collector that arrives before the first refresh sees Loading; as a
     * state flow it holds only the latest value.
     */
    private val subscriptions = MutableStateFlow<Resource<List<Subscription>>>(Resource.Loading)

    /**
     * Every call hands out the same flow, typed as a plain Flow so collectors only read it.
     */
    fun getSubscriptions(): Flow<Resource<List<Subscription>>> = subscriptions

    fun refreshSubscriptions() {
        // Set before launching, so collectors switch to Loading at once instead of keeping the
        // previous result while the request runs.
        subscriptions.value = Resource.Loading
        // Each refresh starts its own coroutine; when two overlap, whichever finishes last leaves
        // its result in the flow.
        scope.launch {
            subscriptions.value = try {
                val response = httpClient.client.get("subscriptions")
                // A non-success status becomes an IOException so it ends in Error like a network
                // failure; a 404, for example, gives the message "subscriptions: HTTP 404".
                if (!response.status.isSuccess()) throw IOException("subscriptions: HTTP ${response.status.value}")
                Resource.Success(response.body<List<SubscriptionDto>>().map { it.toModel() })
            } catch (exception: Exception) {
                // Failures from the request, the JSON decoding and toModel are all caught here, so
                // each of them ends the refresh as Error.
                Resource.Error(exception)
            }
        }
    }
}

/** Cancels a subscription at the shop's backend; a refusal throws. */
class CancelSubscriptionUseCase(private val httpClient: SignedHttpClient) {
    /**
     * As an operator, the instance is called directly with an id. It throws rather than returning
     * a result, and the list in GetSubscriptionsUseCase changes only on its next refresh.
     */
    suspend operator fun invoke(subscriptionId: Long) {
        val response = httpClient.client.post("subscriptions/$subscriptionId/cancel")
        // A 409, for example, throws with "cancel: HTTP 409"; failures from post itself propagate
        // unchanged.
        if (!response.status.isSuccess()) throw IOException("cancel: HTTP ${response.status.value}")
    }
}
