/*
 * Fills the injectable fields of an already constructed ExternalProductFragment from three
 * providers. injectMembers asks each provider once and writes the values in a fixed order: first
 * the saved-state view model factory, through the base cart fragment's own injector, then the
 * fragment's plain view model factory and its favorite manager factory. Each static inject method
 * performs a single field write, so one dependency can be set without the others.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.BaseCartFragment_MembersInjector;
import de.rendavia.mticket.viewmodels.MobileShopViewModelFactory;
import de.rendavia.mticket.viewmodels.MobileShopViewModelSavedStateHandleFactory;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ExternalProductFragment_MembersInjector implements MembersInjector<ExternalProductFragment> {
  /**
   * Feeds the base cart fragment through its injector, not a field declared on
   * ExternalProductFragment.
   */
  private final Provider<MobileShopViewModelSavedStateHandleFactory.Factory> savedStateViewModelFactoryProvider;

  private final Provider<MobileShopViewModelFactory> viewModelFactoryProvider;

  /**
   * Yields FavoriteManager.Factory rather than a FavoriteManager, since building a manager needs a
   * Context that this injector does not have.
   */
  private final Provider<FavoriteManager.Factory> favoriteManagerFactoryProvider;

  public ExternalProductFragment_MembersInjector(
      Provider<MobileShopViewModelSavedStateHandleFactory.Factory> savedStateViewModelFactoryProvider,
      Provider<MobileShopViewModelFactory> viewModelFactoryProvider,
      Provider<FavoriteManager.Factory> favoriteManagerFactoryProvider) {
    this.savedStateViewModelFactoryProvider = savedStateViewModelFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.favoriteManagerFactoryProvider = favoriteManagerFactoryProvider;
  }

  public static MembersInjector<ExternalProductFragment> create(
      Provider<MobileShopViewModelSavedStateHandleFactory.Factory> savedStateViewModelFactoryProvider,
      Provider<MobileShopViewModelFactory> viewModelFactoryProvider,
      Provider<FavoriteManager.Factory> favoriteManagerFactoryProvider) {
    return new ExternalProductFragment_MembersInjector(savedStateViewModelFactoryProvider, viewModelFactoryProvider, favoriteManagerFactoryProvider);
  }

  public static void injectFavoriteManagerFactory(ExternalProductFragment instance,
      FavoriteManager.Factory favoriteManagerFactory) {
    instance.favoriteManagerFactory = favoriteManagerFactory;
  }

  /**
   * Writes the fragment's own field; the base class method of the same name, called in
   * injectMembers, receives the saved-state factory type instead.
   */
  public static void injectViewModelFactoryProvider(ExternalProductFragment instance,
      MobileShopViewModelFactory viewModelFactoryProvider) {
    instance.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ExternalProductFragment instance) {
    // The base class dependency is written before the subclass ones; each provider is asked
    // exactly once per injectMembers call.
    BaseCartFragment_MembersInjector.injectViewModelFactoryProvider(instance, savedStateViewModelFactoryProvider.get());
    injectViewModelFactoryProvider(instance, viewModelFactoryProvider.get());
    injectFavoriteManagerFactory(instance, favoriteManagerFactoryProvider.get());
  }
}
