/*
 * A cart fragment that gets its session, quick checkout repository, preferences and a
 * FavoriteManager.Factory by injection on attach, then builds its own FavoriteManager from that
 * factory in onCreate.
 */
package de.rendavia.mticket.buyticket.product;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import de.rendavia.mticket.BaseCartFragment;
import de.rendavia.mticket.buyticket.payment.QuickCheckoutPaymentRepository;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;
import de.rendavia.mticket.di.product.MainComponentLocator;

public class ProductFragment extends BaseCartFragment {
    FavoriteManager.Factory favoriteManagerFactory;
    MobileShopSession mobileShopSession;
    QuickCheckoutPaymentRepository quickCheckoutPaymentRepository;
    SharedPrefsWrapper sharedPrefsWrapper;
    FavoriteManager favoriteManager;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        MainComponentLocator.getMainComponent(context).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on inject in onAttach, which always runs before onCreate; requireContext can't
        // fail here for the same reason. A new manager is made each time a fragment instance is
        // created.
        favoriteManager = favoriteManagerFactory.create(requireContext());
    }
}
