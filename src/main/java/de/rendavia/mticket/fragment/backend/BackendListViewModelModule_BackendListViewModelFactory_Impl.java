package de.rendavia.mticket.fragment.backend;

import app.core.it4;
import app.core.ro2;

public final class BackendListViewModelModule_BackendListViewModelFactory_Impl implements BackendListViewModelModule.BackendListViewModelFactory {
  private final BackendListViewModel_Factory delegateFactory;

  public BackendListViewModelModule_BackendListViewModelFactory_Impl(
      BackendListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BackendListViewModel create() {
    // Returns whatever the delegate factory's get() yields on each call; no view model is kept
    // here.
    return delegateFactory.get();
  }

  public static it4<BackendListViewModelModule.BackendListViewModelFactory> create(
      BackendListViewModel_Factory delegateFactory) {
    return ro2.a(new BackendListViewModelModule_BackendListViewModelFactory_Impl(delegateFactory));
  }
}
