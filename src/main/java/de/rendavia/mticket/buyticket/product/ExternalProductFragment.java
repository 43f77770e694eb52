/*
 * A cart fragment that has the main component inject its view-model factory and favorite manager
 * factory when it is attached.
 */
package de.rendavia.mticket.buyticket.product;

import android.content.Context;

import androidx.annotation.NonNull;

import de.rendavia.mticket.BaseCartFragment;
import de.rendavia.mticket.viewmodels.MobileShopViewModelFactory;
import de.rendavia.mticket.di.product.MainComponentLocator;

public class ExternalProductFragment extends BaseCartFragment {
    MobileShopViewModelFactory viewModelFactoryProvider;
    FavoriteManager.Factory favoriteManagerFactory;

    @Override
    public void onAttach(@NonNull Context context) {
        // Runs first, so the BaseCartFragment attach steps come before injection.
        super.onAttach(context);
        MainComponentLocator.getMainComponent(context).inject(this);
    }
}
