/*
 * A ViewModel that keeps the payment request handler, cart context storage, cart price request
 * handler and shop session passed to its constructor.
 */
package de.rendavia.mticket.buyticket.payment;

import androidx.lifecycle.ViewModel;
import app.core.CartPriceRequestHandler;
import app.core.PaymentRequestHandler;
import de.rendavia.mticket.fragment.context.CartContextStorage;
import de.rendavia.mticket.session.MobileShopSession;

public class PaymentViewModel extends ViewModel {
    /**
     * Final package-private fields: fixed at construction and readable from the rest of this
     * package.
     */
    final PaymentRequestHandler paymentRequestHandler;
    final CartContextStorage cartContextStorage;
    final CartPriceRequestHandler cartPriceRequestHandler;
    final MobileShopSession session;

    public PaymentViewModel(PaymentRequestHandler paymentRequestHandler, CartContextStorage cartContextStorage, CartPriceRequestHandler cartPriceRequestHandler, MobileShopSession session) {
        this.paymentRequestHandler = paymentRequestHandler;
        this.cartContextStorage = cartContextStorage;
        this.cartPriceRequestHandler = cartPriceRequestHandler;
        this.session = session;
    }
}
