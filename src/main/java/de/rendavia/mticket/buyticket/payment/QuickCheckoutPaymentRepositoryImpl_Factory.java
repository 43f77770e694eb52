/*
 * Dagger factory that creates QuickCheckoutPaymentRepositoryImpl from a SharedPrefsWrapper
 * provider; get resolves the wrapper and delegates to newInstance, which calls the constructor.
 */
package de.rendavia.mticket.buyticket.payment;

import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class QuickCheckoutPaymentRepositoryImpl_Factory implements Factory<QuickCheckoutPaymentRepositoryImpl> {
  private final Provider<SharedPrefsWrapper> sharedPrefsProvider;

  public QuickCheckoutPaymentRepositoryImpl_Factory(
      Provider<SharedPrefsWrapper> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public QuickCheckoutPaymentRepositoryImpl get() {
    // Each call builds a new repository; whether the instances share one SharedPrefsWrapper
    // depends on the provider.
    return newInstance(sharedPrefsProvider.get());
  }

  public static QuickCheckoutPaymentRepositoryImpl_Factory create(
      Provider<SharedPrefsWrapper> sharedPrefsProvider) {
    return new QuickCheckoutPaymentRepositoryImpl_Factory(sharedPrefsProvider);
  }

  public static QuickCheckoutPaymentRepositoryImpl newInstance(SharedPrefsWrapper sharedPrefs) {
    return new QuickCheckoutPaymentRepositoryImpl(sharedPrefs);
  }
}
