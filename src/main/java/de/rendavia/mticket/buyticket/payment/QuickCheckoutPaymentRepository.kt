/*
 * Declares one operation: deleting the locally kept default payment id.
 */
package de.rendavia.mticket.buyticket.payment

/** The payment method chosen for quick checkout. */
interface QuickCheckoutPaymentRepository {
    fun deleteLocalDefaultPaymentId()
}
