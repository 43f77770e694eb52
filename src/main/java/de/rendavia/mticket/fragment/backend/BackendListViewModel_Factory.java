/*
 * A Dagger factory for BackendListViewModel: get and newInstance each build a new view model, and
 * create hands out one shared factory instance, set up lazily by the nested holder class.
 */
package de.rendavia.mticket.fragment.backend;

import dagger.internal.Factory;

public final class BackendListViewModel_Factory implements Factory<BackendListViewModel> {
  @Override
  public BackendListViewModel get() {
    return newInstance();
  }

  public static BackendListViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BackendListViewModel newInstance() {
    return new BackendListViewModel();
  }

  private static final class InstanceHolder {
    private static final BackendListViewModel_Factory INSTANCE = new BackendListViewModel_Factory();
  }
}
