/*
 * Builds LoginViewModel instances for Dagger's dependency graph from six providers, one per
 * constructor argument. The component calls create once with its providers, then calls get each
 * time a LoginViewModel is needed. get resolves every provider and hands the results to
 * newInstance, which calls the constructor. Any scoping or sharing of the dependencies is decided
 * by the providers passed in, not here.
 */
package de.rendavia.mticket.buyticket.login;

import de.rendavia.mticket.fragment.login.connect.TConnectRepository;
import de.rendavia.mticket.services.resources.ResourceRepositoryWrapper;
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;
import de.rendavia.mticket.utils.CoDispatchers;

import app.core.CustomerHandler;
import app.core.LoginHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Holds only final provider references set once in the constructor, so a factory does not change
 * after creation and can be asked for instances repeatedly.
 */
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<TConnectRepository> tConnectRepositoryProvider;

  private final Provider<ResourceRepositoryWrapper> resourceRepositoryProvider;

  private final Provider<LoginHandler> loginHandlerProvider;

  private final Provider<CustomerHandler> customerHandlerProvider;

  private final Provider<SharedPrefsWrapper> sharedPrefsProvider;

  private final Provider<CoDispatchers> coDispatchersProvider;

  public LoginViewModel_Factory(Provider<TConnectRepository> tConnectRepositoryProvider,
      Provider<ResourceRepositoryWrapper> resourceRepositoryProvider,
      Provider<LoginHandler> loginHandlerProvider,
      Provider<CustomerHandler> customerHandlerProvider,
      Provider<SharedPrefsWrapper> sharedPrefsProvider,
      Provider<CoDispatchers> coDispatchersProvider) {
    this.tConnectRepositoryProvider = tConnectRepositoryProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.loginHandlerProvider = loginHandlerProvider;
    this.customerHandlerProvider = customerHandlerProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.coDispatchersProvider = coDispatchersProvider;
  }

  @Override
  public LoginViewModel get() {
    // Calls each provider's get on every invocation, in constructor-parameter order, so each call
    // yields a new LoginViewModel; whether its dependencies are new or shared depends on the
    // providers.
    return newInstance(tConnectRepositoryProvider.get(), resourceRepositoryProvider.get(), loginHandlerProvider.get(), customerHandlerProvider.get(), sharedPrefsProvider.get(), coDispatchersProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<TConnectRepository> tConnectRepositoryProvider,
      Provider<ResourceRepositoryWrapper> resourceRepositoryProvider,
      Provider<LoginHandler> loginHandlerProvider,
      Provider<CustomerHandler> customerHandlerProvider,
      Provider<SharedPrefsWrapper> sharedPrefsProvider,
      Provider<CoDispatchers> coDispatchersProvider
  ) {
    return new LoginViewModel_Factory(tConnectRepositoryProvider, resourceRepositoryProvider, loginHandlerProvider, customerHandlerProvider, sharedPrefsProvider, coDispatchersProvider);
  }

  /**
   * Constructs directly from already-resolved dependencies, so code that already holds all six
   * values can build the view model without going through providers.
   */
  public static LoginViewModel newInstance(TConnectRepository tConnectRepository,
      ResourceRepositoryWrapper resourceRepository, LoginHandler loginHandler,
      CustomerHandler customerHandler, SharedPrefsWrapper sharedPrefs,
      CoDispatchers coDispatchers) {
    return new LoginViewModel(tConnectRepository, resourceRepository, loginHandler, customerHandler, sharedPrefs, coDispatchers);
  }
}
