/* STAND-IN for Google Pay, a payment service that is not connected: no payment is made, so there is no payment data until a caller hands some in. */
package de.rendavia.mticket.googlepay;

import app.core.EmptyGooglePayPaymentData;
import app.core.GooglePayPaymentData;

public final class GooglePayAccessor {
    private static final GooglePayAccessor INSTANCE = new GooglePayAccessor();

    private GooglePayAccessor() {
    }

    private GooglePayPaymentData paymentData = new EmptyGooglePayPaymentData();

    public static GooglePayAccessor getInstance() {
        return INSTANCE;
    }

    public GooglePayPaymentData getGooglePayPaymentData() {
        return paymentData;
    }

    /** Where Google Pay's answer would arrive. */
    public void setGooglePayPaymentData(GooglePayPaymentData paymentData) {
        this.paymentData = paymentData;
    }
}
