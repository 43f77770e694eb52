package de.rendavia.mticket.fragment.backend;

import androidx.lifecycle.ViewModelProvider;

import app.core.dm1;
import app.core.it4;
import app.core.oq;

public final class BackendListViewModelModule_Companion_ProvideFactoryFactory implements dm1<ViewModelProvider.Factory> {
  private final it4<BackendListViewModelModule.BackendListViewModelFactory> assistedFactoryProvider;

  public BackendListViewModelModule_Companion_ProvideFactoryFactory(
      it4<BackendListViewModelModule.BackendListViewModelFactory> assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Reads the assisted factory provider on every get(), so the result reflects whatever that
    // provider returns at the time.
    return provideFactory(assistedFactoryProvider.get());
  }

  public static BackendListViewModelModule_Companion_ProvideFactoryFactory create(
      it4<BackendListViewModelModule.BackendListViewModelFactory> assistedFactoryProvider) {
    return new BackendListViewModelModule_Companion_ProvideFactoryFactory(assistedFactoryProvider);
  }

  public static ViewModelProvider.Factory provideFactory(
      BackendListViewModelModule.BackendListViewModelFactory assistedFactory) {
    // The companion object decides how the assisted factory becomes a ViewModelProvider.Factory;
    // its result passes through oq.b before being returned.
    ViewModelProvider.Factory factory = BackendListViewModelModule.Companion.provideFactory(assistedFactory);
    oq.b(factory);
    return factory;
  }
}
