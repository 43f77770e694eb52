/*
 * A WorkManager worker whose favourite and top-seller repositories and shared preferences come
 * from the main component during construction, before WorkManager can call doWork.
 */
package de.rendavia.mticket.services.widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import de.rendavia.mticket.buyticket.dashboard.topseller.TopSellerRepository;
import de.rendavia.mticket.buyticket.favorite.FavoriteRepository;
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;
import de.rendavia.mticket.di.product.MainComponentLocator;

public class ProductsWidgetUpdateWorker extends Worker {
    FavoriteRepository mFavoriteRepository;
    TopSellerRepository mTopSellerRepository;
    SharedPrefsWrapper sharedPrefs;

    public ProductsWidgetUpdateWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        // Injection must follow super, since Java allows no statement before the superclass
        // constructor call.
        MainComponentLocator.getMainComponent(context).inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        return Result.success();
    }
}
