package de.rendavia.mticket.buyticket.payment;

import android.content.Context;

import de.rendavia.mticket.session.MobileShopSession;

import app.core.dm1;
import app.core.it4;

public final class QuickCheckoutPaymentMethodManager_Factory implements dm1<QuickCheckoutPaymentMethodManager> {
  private final it4<Context> contextProvider;

  private final it4<MobileShopSession> sessionProvider;

  private final it4<QuickCheckoutPaymentRepository> quickCheckoutPaymentRepositoryProvider;

  public QuickCheckoutPaymentMethodManager_Factory(it4<Context> contextProvider,
      it4<MobileShopSession> sessionProvider,
      it4<QuickCheckoutPaymentRepository> quickCheckoutPaymentRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.quickCheckoutPaymentRepositoryProvider = quickCheckoutPaymentRepositoryProvider;
  }

  @Override
  public QuickCheckoutPaymentMethodManager get() {
    // Context, session and repository are fetched on every call. Each manager gets whatever
    // instances the providers return at that moment.
    return newInstance(contextProvider.get(), sessionProvider.get(), quickCheckoutPaymentRepositoryProvider.get());
  }

  public static QuickCheckoutPaymentMethodManager_Factory create(
      it4<Context> contextProvider, it4<MobileShopSession> sessionProvider,
      it4<QuickCheckoutPaymentRepository> quickCheckoutPaymentRepositoryProvider) {
    return new QuickCheckoutPaymentMethodManager_Factory(contextProvider, sessionProvider, quickCheckoutPaymentRepositoryProvider);
  }

  /**
   * Skips the providers. The three arguments pass to the constructor unchanged and in the same
   * order.
   */
  public static QuickCheckoutPaymentMethodManager newInstance(Context context,
      MobileShopSession session,
      QuickCheckoutPaymentRepository quickCheckoutPaymentRepository) {
    return new QuickCheckoutPaymentMethodManager(context, session, quickCheckoutPaymentRepository);
  }
}
