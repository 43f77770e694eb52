/*
 * A Fragment that gets its view-model factory and cart context storage from the main component as
 * soon as it is attached.
 */
package de.rendavia.mticket.buyticket.payment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import de.rendavia.mticket.fragment.context.CartContextStorage;
import de.rendavia.mticket.viewmodels.MobileShopViewModelFactory;
import de.rendavia.mticket.di.product.MainComponentLocator;

public class PaymentListFragment extends Fragment {
    MobileShopViewModelFactory viewModelFactoryProvider;
    CartContextStorage cartContextStorage;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, so both fields are null until here and set before onCreate.
        MainComponentLocator.getMainComponent(context).inject(this);
    }
}
