/*
 * Wraps the PaymentMethodHandler given to its constructor, and with it that handler's Context.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.buyticket.payment.PaymentMethodHandler;

public class ProceedButtonChangeUseCaseImpl {
    final PaymentMethodHandler paymentMethodHandler;

    public ProceedButtonChangeUseCaseImpl(PaymentMethodHandler paymentMethodHandler) {
        this.paymentMethodHandler = paymentMethodHandler;
    }
}
