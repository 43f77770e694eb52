/*
 * Display models for the subscription screens: UI state, error info, text, date and formatted
 * values, and the list cards and detail items built from them.
 */
package app.core

import java.time.LocalDate
import java.time.format.FormatStyle

/** The state of a screen: idle, or an error to show. */
open class UiState<T>(val value: T) {
    /**
     * Idle is a single shared object whose value is Unit, so every idle state is the same
     * instance.
     */
    object Idle : UiState<Unit>(Unit)
}

/** An error to show: its own text, or a fallback text, and the exception behind it. */
data class ErrorInfo(val errorTextRes: Int? = null, val fallbackTextRes: Int? = null, val exceptionInfo: Throwable? = null)

/** A text that is shown as it is. */
data class TextValue(val text: String)

/** A date, shown in the given style of the user's locale. */
data class DateValue(val date: LocalDate, val style: FormatStyle)

/** A string resource with a format, and the values it is formatted with. */
class FormattedText(val formatId: Int, val args: Array<Any>)

/** A card of the subscription list. */
data class CardItem(val title: String, val description: TextValue, val imageUrl: String?, val itemId: Long, val subText: FormattedText?)

/** The head card of a subscription's details, with its period. */
data class DetailCard(
        val title: String,
        val description: TextValue,
        val imageUrl: String?,
        val from: DateValue?,
        val to: DateValue,
        val isCancelled: Boolean
)

/**
 * A priced line: an optional title, a description and the price, all as strings.
 */
data class PriceText(val title: String?, val description: String, val price: String)

/**
 * A labelled link to an invoice.
 */
data class InvoiceInfo(val label: String, val link: String)

/**
 * An extra detail: an optional icon, a label and a value, all as strings.
 */
data class ExtraInfo(val icon: String?, val label: String, val value: String)

/** The details of one subscription. */
data class DetailItem(
        val subscriptionId: Long,
        val detailCard: DetailCard,
        val summary: PriceText,
        val invoice: InvoiceInfo?,
        val extra: ExtraInfo?,
        val details: String,
        val cancelInfo: FormattedText?,
        val isCancellable: Boolean
)
