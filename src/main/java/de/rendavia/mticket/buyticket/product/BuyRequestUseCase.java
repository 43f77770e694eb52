/*
 * Keeps a Context and the shop session, both given to the constructor and fixed from then on.
 */
package de.rendavia.mticket.buyticket.product;

import android.content.Context;
import de.rendavia.mticket.session.MobileShopSession;

public class BuyRequestUseCase {
    final Context context;
    final MobileShopSession session;

    public BuyRequestUseCase(Context context, MobileShopSession session) {
        this.context = context;
        this.session = session;
    }
}
