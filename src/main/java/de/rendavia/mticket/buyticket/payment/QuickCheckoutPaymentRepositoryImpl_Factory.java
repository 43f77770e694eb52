package de.rendavia.mticket.buyticket.payment;

import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;

import app.core.dm1;
import app.core.it4;

public final class QuickCheckoutPaymentRepositoryImpl_Factory implements dm1<QuickCheckoutPaymentRepositoryImpl> {
  private final it4<SharedPrefsWrapper> sharedPrefsProvider;

  public QuickCheckoutPaymentRepositoryImpl_Factory(
      it4<SharedPrefsWrapper> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public QuickCheckoutPaymentRepositoryImpl get() {
    // Each call builds a new repository around the SharedPrefsWrapper the provider returns at that
    // moment.
    return newInstance(sharedPrefsProvider.get());
  }

  public static QuickCheckoutPaymentRepositoryImpl_Factory create(
      it4<SharedPrefsWrapper> sharedPrefsProvider) {
    return new QuickCheckoutPaymentRepositoryImpl_Factory(sharedPrefsProvider);
  }

  /**
   * Lets a caller supply the SharedPrefsWrapper directly, with no provider involved.
   */
  public static QuickCheckoutPaymentRepositoryImpl newInstance(SharedPrefsWrapper sharedPrefs) {
    return new QuickCheckoutPaymentRepositoryImpl(sharedPrefs);
  }
}
