/*
 * Keeps the Context handed to its constructor for its whole lifetime.
 */
package de.rendavia.mticket.buyticket.payment;

import android.content.Context;

public class PaymentMethodHandler {
    final Context context;

    public PaymentMethodHandler(Context context) {
        this.context = context;
    }
}
