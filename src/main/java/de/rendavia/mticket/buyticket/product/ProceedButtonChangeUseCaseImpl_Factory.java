/*
 * Supplies ProceedButtonChangeUseCaseImpl objects whose only dependency is a PaymentMethodHandler
 * taken from a provider. get() asks the provider on every call and builds a new instance through
 * newInstance; create() only stores the provider.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.buyticket.payment.PaymentMethodHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProceedButtonChangeUseCaseImpl_Factory implements Factory<ProceedButtonChangeUseCaseImpl> {
  private final Provider<PaymentMethodHandler> paymentMethodHandlerProvider;

  public ProceedButtonChangeUseCaseImpl_Factory(
      Provider<PaymentMethodHandler> paymentMethodHandlerProvider) {
    this.paymentMethodHandlerProvider = paymentMethodHandlerProvider;
  }

  @Override
  public ProceedButtonChangeUseCaseImpl get() {
    return newInstance(paymentMethodHandlerProvider.get());
  }

  public static ProceedButtonChangeUseCaseImpl_Factory create(
      Provider<PaymentMethodHandler> paymentMethodHandlerProvider) {
    return new ProceedButtonChangeUseCaseImpl_Factory(paymentMethodHandlerProvider);
  }

  /**
   * Direct construction path for a caller that already holds a handler, bypassing the provider.
   */
  public static ProceedButtonChangeUseCaseImpl newInstance(
      PaymentMethodHandler paymentMethodHandler) {
    return new ProceedButtonChangeUseCaseImpl(paymentMethodHandler);
  }
}
