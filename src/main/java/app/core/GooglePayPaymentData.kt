package app.core

/** What Google Pay returns for an authorised payment: its payment data JSON. */
open class GooglePayPaymentData(val paymentData: String?)

/** Marks that Google Pay returned no payment data. */
class EmptyGooglePayPaymentData : GooglePayPaymentData(null)
