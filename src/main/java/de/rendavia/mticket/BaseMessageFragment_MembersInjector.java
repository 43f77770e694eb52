/*
 * Assigns BaseMessageFragment's own field directly; the same-named field in BaseCartFragment is
 * left as it is.
 */
package de.rendavia.mticket;

import de.rendavia.mticket.viewmodels.MobileShopViewModelFactory;

public final class BaseMessageFragment_MembersInjector {
  public static void injectViewModelFactoryProvider(BaseMessageFragment instance,
      MobileShopViewModelFactory viewModelFactoryProvider) {
    instance.viewModelFactoryProvider = viewModelFactoryProvider;
  }
}
