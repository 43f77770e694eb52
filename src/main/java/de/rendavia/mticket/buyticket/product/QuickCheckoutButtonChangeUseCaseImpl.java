/*
 * Keeps shared preferences, the shop session and a QuickCheckoutPaymentMethodManager, which in
 * turn holds its own session and a QuickCheckoutPaymentRepository; all three are set once in the
 * constructor.
 */
package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.buyticket.payment.QuickCheckoutPaymentMethodManager;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;

public class QuickCheckoutButtonChangeUseCaseImpl {
    final SharedPrefsWrapper sharedPrefsWrapper;
    final MobileShopSession session;
    final QuickCheckoutPaymentMethodManager quickCheckoutPaymentMethodManager;

    public QuickCheckoutButtonChangeUseCaseImpl(SharedPrefsWrapper sharedPrefsWrapper, MobileShopSession session, QuickCheckoutPaymentMethodManager quickCheckoutPaymentMethodManager) {
        this.sharedPrefsWrapper = sharedPrefsWrapper;
        this.session = session;
        this.quickCheckoutPaymentMethodManager = quickCheckoutPaymentMethodManager;
    }
}
