package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.buyticket.payment.QuickCheckoutPaymentMethodManager;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies a new QuickCheckoutButtonChangeUseCaseImpl on every get(), since nothing is cached in
 * this class. Any sharing of the session, preferences or payment method manager comes from those
 * providers.
 */
public final class QuickCheckoutButtonChangeUseCaseImpl_Factory implements Factory<QuickCheckoutButtonChangeUseCaseImpl> {
    private final Provider<MobileShopSession> sessionProvider;
    private final Provider<SharedPrefsWrapper> sharedPrefsWrapperProvider;
    private final Provider<QuickCheckoutPaymentMethodManager> quickCheckoutPaymentMethodManagerProvider;

    /**
     * The parameter order is preferences, session, payment method manager, which differs from the
     * field order. newInstance and get keep this parameter order to match the use case
     * constructor.
     */
    public QuickCheckoutButtonChangeUseCaseImpl_Factory(Provider<SharedPrefsWrapper> sharedPrefsWrapper, Provider<MobileShopSession> session, Provider<QuickCheckoutPaymentMethodManager> qckcPayMethodMng) {
        this.sharedPrefsWrapperProvider = sharedPrefsWrapper;
        this.sessionProvider = session;
        this.quickCheckoutPaymentMethodManagerProvider = qckcPayMethodMng;
    }

    public static QuickCheckoutButtonChangeUseCaseImpl_Factory create(Provider<SharedPrefsWrapper> sharedPrefsWrapper, Provider<MobileShopSession> session, Provider<QuickCheckoutPaymentMethodManager> qckcPayMethodMng) {
        return new QuickCheckoutButtonChangeUseCaseImpl_Factory(sharedPrefsWrapper, session, qckcPayMethodMng);
    }

    public static QuickCheckoutButtonChangeUseCaseImpl newInstance(SharedPrefsWrapper sharedPrefsWrapper, MobileShopSession session, QuickCheckoutPaymentMethodManager qckcPayMethodMng) {
        return new QuickCheckoutButtonChangeUseCaseImpl(sharedPrefsWrapper, session, qckcPayMethodMng);
    }

    @Override
    public QuickCheckoutButtonChangeUseCaseImpl get() {
        return newInstance(this.sharedPrefsWrapperProvider.get(), this.sessionProvider.get(), this.quickCheckoutPaymentMethodManagerProvider.get());
    }
}
