package de.rendavia.mticket.buyticket.productlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import de.rendavia.mticket.BaseMessageFragment;
import de.rendavia.mticket.di.product.MainComponentLocator;
import de.rendavia.mticket.viewmodels.MobileShopViewModelSavedStateHandleFactory;

/** The shop's product list; shows a progress indicator while products load. */
public class ProductListFragment extends BaseMessageFragment {
    MobileShopViewModelSavedStateHandleFactory.Factory vmFactoryFactory;
    private ProgressBar progress;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        MainComponentLocator.getMainComponent(context).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        progress = new ProgressBar(requireContext());
        return progress;
    }

    public void setLoading(Boolean loading) {
        if (progress != null) {
            progress.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
        }
    }
}
