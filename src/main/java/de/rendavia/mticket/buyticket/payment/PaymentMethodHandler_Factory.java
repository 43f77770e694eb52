package de.rendavia.mticket.buyticket.payment;

import android.content.Context;

import app.core.dm1;
import app.core.it4;

public final class PaymentMethodHandler_Factory implements dm1<PaymentMethodHandler> {
  private final it4<Context> contextProvider;

  public PaymentMethodHandler_Factory(it4<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentMethodHandler get() {
    // Each call asks the provider for a Context and builds a new PaymentMethodHandler, so no
    // instance is shared between calls.
    return newInstance(contextProvider.get());
  }

  public static PaymentMethodHandler_Factory create(it4<Context> contextProvider) {
    return new PaymentMethodHandler_Factory(contextProvider);
  }

  public static PaymentMethodHandler newInstance(Context context) {
    return new PaymentMethodHandler(context);
  }
}
