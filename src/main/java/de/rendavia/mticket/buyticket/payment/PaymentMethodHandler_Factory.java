/*
 * Dagger factory that builds a PaymentMethodHandler from a Context provider; get resolves the
 * Context on each call and passes it to newInstance, which calls the constructor.
 */
package de.rendavia.mticket.buyticket.payment;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentMethodHandler_Factory implements Factory<PaymentMethodHandler> {
  private final Provider<Context> contextProvider;

  public PaymentMethodHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentMethodHandler get() {
    // Each call creates a new PaymentMethodHandler.
    return newInstance(contextProvider.get());
  }

  public static PaymentMethodHandler_Factory create(Provider<Context> contextProvider) {
    return new PaymentMethodHandler_Factory(contextProvider);
  }

  public static PaymentMethodHandler newInstance(Context context) {
    return new PaymentMethodHandler(context);
  }
}
