/*
 * Turns the BackendListViewModelFactory into a ViewModelProvider.Factory by taking the assisted
 * factory from a provider and passing it to the module companion's provideFactory. get() does this
 * on every call and keeps no result, so each call yields whatever the companion returns then. The
 * static provideFactory can also be called directly with an assisted factory already in hand.
 */
package de.rendavia.mticket.fragment.backend;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BackendListViewModelModule_Companion_ProvideFactoryFactory implements Factory<ViewModelProvider.Factory> {
  /**
   * The assisted factory is fetched only inside get(), so nothing is requested from this provider
   * until a ViewModelProvider.Factory is actually asked for.
   */
  private final Provider<BackendListViewModelModule.BackendListViewModelFactory> assistedFactoryProvider;

  public BackendListViewModelModule_Companion_ProvideFactoryFactory(
      Provider<BackendListViewModelModule.BackendListViewModelFactory> assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideFactory(assistedFactoryProvider.get());
  }

  public static BackendListViewModelModule_Companion_ProvideFactoryFactory create(
      Provider<BackendListViewModelModule.BackendListViewModelFactory> assistedFactoryProvider) {
    return new BackendListViewModelModule_Companion_ProvideFactoryFactory(assistedFactoryProvider);
  }

  public static ViewModelProvider.Factory provideFactory(
      BackendListViewModelModule.BackendListViewModelFactory assistedFactory) {
    // The companion object decides how the assisted factory becomes a ViewModelProvider.Factory;
    // its result passes through Preconditions.checkNotNull before being returned.
    ViewModelProvider.Factory factory = BackendListViewModelModule.Companion.provideFactory(assistedFactory);
    Preconditions.checkNotNull(factory);
    return factory;
  }
}
