/*
 * Implements BackendListViewModelFactory by forwarding create() to a BackendListViewModel_Factory,
 * so each create() returns whatever that delegate's get() yields.
 */
package de.rendavia.mticket.fragment.backend;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;

public final class BackendListViewModelModule_BackendListViewModelFactory_Impl implements BackendListViewModelModule.BackendListViewModelFactory {
  private final BackendListViewModel_Factory delegateFactory;

  public BackendListViewModelModule_BackendListViewModelFactory_Impl(
      BackendListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BackendListViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<BackendListViewModelModule.BackendListViewModelFactory> create(
      BackendListViewModel_Factory delegateFactory) {
    // Wraps a single Impl in an InstanceFactory, so every get() on the returned Provider hands
    // back that same Impl object.
    return InstanceFactory.create(new BackendListViewModelModule_BackendListViewModelFactory_Impl(delegateFactory));
  }
}
