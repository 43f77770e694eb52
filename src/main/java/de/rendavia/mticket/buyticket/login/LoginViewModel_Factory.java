package de.rendavia.mticket.buyticket.login;

import de.rendavia.mticket.fragment.login.connect.TConnectRepository;
import de.rendavia.mticket.services.resources.ResourceRepositoryWrapper;
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;
import de.rendavia.mticket.utils.CoDispatchers;

import app.core.CustomerHandler;
import app.core.LoginHandler;
import app.core.dm1;
import app.core.it4;

/**
 * Builds a LoginViewModel from six providers. The constructor only stores them, so no dependency
 * is fetched until get() runs.
 */
public final class LoginViewModel_Factory implements dm1<LoginViewModel> {
  private final it4<TConnectRepository> tConnectRepositoryProvider;

  private final it4<ResourceRepositoryWrapper> resourceRepositoryProvider;

  private final it4<LoginHandler> loginHandlerProvider;

  private final it4<CustomerHandler> customerHandlerProvider;

  private final it4<SharedPrefsWrapper> sharedPrefsProvider;

  private final it4<CoDispatchers> coDispatchersProvider;

  public LoginViewModel_Factory(it4<TConnectRepository> tConnectRepositoryProvider,
      it4<ResourceRepositoryWrapper> resourceRepositoryProvider,
      it4<LoginHandler> loginHandlerProvider,
      it4<CustomerHandler> customerHandlerProvider,
      it4<SharedPrefsWrapper> sharedPrefsProvider,
      it4<CoDispatchers> coDispatchersProvider) {
    this.tConnectRepositoryProvider = tConnectRepositoryProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.loginHandlerProvider = loginHandlerProvider;
    this.customerHandlerProvider = customerHandlerProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.coDispatchersProvider = coDispatchersProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call reads every provider once, in constructor parameter order, and returns a new
    // LoginViewModel. Nothing is cached here.
    return newInstance(tConnectRepositoryProvider.get(), resourceRepositoryProvider.get(), loginHandlerProvider.get(), customerHandlerProvider.get(), sharedPrefsProvider.get(), coDispatchersProvider.get());
  }

  public static LoginViewModel_Factory create(
      it4<TConnectRepository> tConnectRepositoryProvider,
      it4<ResourceRepositoryWrapper> resourceRepositoryProvider,
      it4<LoginHandler> loginHandlerProvider,
      it4<CustomerHandler> customerHandlerProvider,
      it4<SharedPrefsWrapper> sharedPrefsProvider,
      it4<CoDispatchers> coDispatchersProvider
  ) {
    return new LoginViewModel_Factory(tConnectRepositoryProvider, resourceRepositoryProvider, loginHandlerProvider, customerHandlerProvider, sharedPrefsProvider, coDispatchersProvider);
  }

  /**
   * Builds a LoginViewModel from dependencies already in hand, without the providers. Arguments
   * pass to the constructor in the same order.
   */
  public static LoginViewModel newInstance(TConnectRepository tConnectRepository,
      ResourceRepositoryWrapper resourceRepository, LoginHandler loginHandler,
      CustomerHandler customerHandler, SharedPrefsWrapper sharedPrefs,
      CoDispatchers coDispatchers) {
    return new LoginViewModel(tConnectRepository, resourceRepository, loginHandler, customerHandler, sharedPrefs, coDispatchers);
  }
}
