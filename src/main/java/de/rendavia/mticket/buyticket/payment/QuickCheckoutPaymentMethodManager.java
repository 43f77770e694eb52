/*
 * Keeps a Context, the shop session and a QuickCheckoutPaymentRepository, through which the
 * locally kept quick checkout payment id can be deleted.
 */
package de.rendavia.mticket.buyticket.payment;

import android.content.Context;
import de.rendavia.mticket.session.MobileShopSession;

public class QuickCheckoutPaymentMethodManager {
    final Context context;
    final MobileShopSession session;
    final QuickCheckoutPaymentRepository quickCheckoutPaymentRepository;

    /**
     * Stores the three arguments unchanged.
     */
    public QuickCheckoutPaymentMethodManager(Context context, MobileShopSession session, QuickCheckoutPaymentRepository quickCheckoutPaymentRepository) {
        this.context = context;
        this.session = session;
        this.quickCheckoutPaymentRepository = quickCheckoutPaymentRepository;
    }
}
