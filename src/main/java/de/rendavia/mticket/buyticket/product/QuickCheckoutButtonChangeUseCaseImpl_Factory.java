/*
 * Supplies QuickCheckoutButtonChangeUseCaseImpl objects through Dagger's Factory interface. get
 * resolves the shared-preferences wrapper, the session and the quick-checkout payment method
 * manager from their providers. It then passes them to newInstance, which calls the use case
 * constructor. Nothing is cached here, so each get builds a new use case object.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.buyticket.payment.QuickCheckoutPaymentMethodManager;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class QuickCheckoutButtonChangeUseCaseImpl_Factory implements Factory<QuickCheckoutButtonChangeUseCaseImpl> {
    /**
     * Fields are declared in a different order from the constructor. The constructor, create and
     * newInstance all take shared prefs first, then session, then manager.
     */
    private final Provider<MobileShopSession> sessionProvider;
    private final Provider<SharedPrefsWrapper> sharedPrefsWrapperProvider;
    private final Provider<QuickCheckoutPaymentMethodManager> quickCheckoutPaymentMethodManagerProvider;

    /**
     * Stores the providers only; none is resolved until get is called.
     */
    public QuickCheckoutButtonChangeUseCaseImpl_Factory(Provider<SharedPrefsWrapper> sharedPrefsWrapperProvider, Provider<MobileShopSession> sessionProvider, Provider<QuickCheckoutPaymentMethodManager> quickCheckoutPaymentMethodManagerProvider) {
        this.sharedPrefsWrapperProvider = sharedPrefsWrapperProvider;
        this.sessionProvider = sessionProvider;
        this.quickCheckoutPaymentMethodManagerProvider = quickCheckoutPaymentMethodManagerProvider;
    }

    public static QuickCheckoutButtonChangeUseCaseImpl_Factory create(Provider<SharedPrefsWrapper> sharedPrefsWrapperProvider, Provider<MobileShopSession> sessionProvider, Provider<QuickCheckoutPaymentMethodManager> quickCheckoutPaymentMethodManagerProvider) {
        return new QuickCheckoutButtonChangeUseCaseImpl_Factory(sharedPrefsWrapperProvider, sessionProvider, quickCheckoutPaymentMethodManagerProvider);
    }

    /**
     * Takes ready values in constructor order without going through any provider, and passes them
     * on unchanged.
     */
    public static QuickCheckoutButtonChangeUseCaseImpl newInstance(SharedPrefsWrapper sharedPrefsWrapper, MobileShopSession session, QuickCheckoutPaymentMethodManager quickCheckoutPaymentMethodManager) {
        return new QuickCheckoutButtonChangeUseCaseImpl(sharedPrefsWrapper, session, quickCheckoutPaymentMethodManager);
    }

    /**
     * Resolves the providers in the order shared prefs, session, manager. If one throws, the call
     * ends and no use case is built.
     */
    @Override
    public QuickCheckoutButtonChangeUseCaseImpl get() {
        return newInstance(this.sharedPrefsWrapperProvider.get(), this.sessionProvider.get(), this.quickCheckoutPaymentMethodManagerProvider.get());
    }
}
