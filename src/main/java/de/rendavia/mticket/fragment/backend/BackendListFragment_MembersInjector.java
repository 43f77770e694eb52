package de.rendavia.mticket.fragment.backend;

import app.core.it4;
import app.core.iw3;

public final class BackendListFragment_MembersInjector implements iw3<BackendListFragment> {
  private final it4<BackendListViewModelModule.BackendListViewModelFactory> viewModelFactoryProvider;

  public BackendListFragment_MembersInjector(
      it4<BackendListViewModelModule.BackendListViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static iw3<BackendListFragment> create(
      it4<BackendListViewModelModule.BackendListViewModelFactory> viewModelFactoryProvider) {
    return new BackendListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BackendListFragment instance) {
    // The field is named viewModelFactoryProvider but receives the factory itself, taken from the
    // provider once at injection time.
    injectViewModelFactoryProvider(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactoryProvider(BackendListFragment instance,
      BackendListViewModelModule.BackendListViewModelFactory viewModelFactoryProvider) {
    instance.viewModelFactoryProvider = viewModelFactoryProvider;
  }
}
