/*
 * A cart fragment whose session and shared preferences are injected from the main component right
 * after the base class attach steps, so both can be used from onCreate on.
 */
package de.rendavia.mticket.buyticket.productvoucher;

import android.content.Context;

import androidx.annotation.NonNull;

import de.rendavia.mticket.BaseCartFragment;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;
import de.rendavia.mticket.di.product.MainComponentLocator;

public class ProductVoucherFragment extends BaseCartFragment {
    MobileShopSession mobileShopSession;
    SharedPrefsWrapper sharedPrefsWrapper;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        MainComponentLocator.getMainComponent(context).inject(this);
    }
}
