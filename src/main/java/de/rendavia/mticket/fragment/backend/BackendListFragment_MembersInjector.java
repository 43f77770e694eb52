/*
 * Hands a BackendListFragment a BackendListViewModelFactory taken from a provider when
 * injectMembers runs, writing it directly into the fragment's field.
 */
package de.rendavia.mticket.fragment.backend;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class BackendListFragment_MembersInjector implements MembersInjector<BackendListFragment> {
  private final Provider<BackendListViewModelModule.BackendListViewModelFactory> viewModelFactoryProvider;

  public BackendListFragment_MembersInjector(
      Provider<BackendListViewModelModule.BackendListViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BackendListFragment> create(
      Provider<BackendListViewModelModule.BackendListViewModelFactory> viewModelFactoryProvider) {
    return new BackendListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BackendListFragment instance) {
    injectViewModelFactoryProvider(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactoryProvider(BackendListFragment instance,
      BackendListViewModelModule.BackendListViewModelFactory viewModelFactoryProvider) {
    // Although the fragment field is named viewModelFactoryProvider, it receives the
    // BackendListViewModelFactory itself, not a Provider, so reading it gives the factory
    // directly.
    instance.viewModelFactoryProvider = viewModelFactoryProvider;
  }
}
