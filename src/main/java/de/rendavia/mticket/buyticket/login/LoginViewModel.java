/*
 * Keeps six collaborators, given once to the constructor, for as long as the ViewModel lives; no
 * behaviour beyond keeping them is defined here.
 */
package de.rendavia.mticket.buyticket.login;

import androidx.lifecycle.ViewModel;
import app.core.CustomerHandler;
import app.core.LoginHandler;
import de.rendavia.mticket.fragment.login.connect.TConnectRepository;
import de.rendavia.mticket.services.resources.ResourceRepositoryWrapper;
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;
import de.rendavia.mticket.utils.CoDispatchers;

public class LoginViewModel extends ViewModel {
    /**
     * The fields are final and package-private, so other classes in this package can read them but
     * none can replace them after construction.
     */
    final TConnectRepository tConnectRepository;
    final ResourceRepositoryWrapper resourceRepository;
    final LoginHandler loginHandler;
    final CustomerHandler customerHandler;
    final SharedPrefsWrapper sharedPrefs;
    final CoDispatchers coDispatchers;

    /**
     * Each argument is stored as passed, without null checks.
     */
    public LoginViewModel(TConnectRepository tConnectRepository, ResourceRepositoryWrapper resourceRepository, LoginHandler loginHandler, CustomerHandler customerHandler, SharedPrefsWrapper sharedPrefs, CoDispatchers coDispatchers) {
        this.tConnectRepository = tConnectRepository;
        this.resourceRepository = resourceRepository;
        this.loginHandler = loginHandler;
        this.customerHandler = customerHandler;
        this.sharedPrefs = sharedPrefs;
        this.coDispatchers = coDispatchers;
    }
}
