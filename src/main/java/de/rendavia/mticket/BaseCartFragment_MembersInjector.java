/*
 * Injects the view model factory by assigning BaseCartFragment's package-private field directly,
 * which needs this class in the same package.
 */
package de.rendavia.mticket;

import de.rendavia.mticket.viewmodels.MobileShopViewModelSavedStateHandleFactory;

public final class BaseCartFragment_MembersInjector {
  public static void injectViewModelFactoryProvider(BaseCartFragment instance,
      MobileShopViewModelSavedStateHandleFactory.Factory viewModelFactoryProvider) {
    instance.viewModelFactoryProvider = viewModelFactoryProvider;
  }
}
