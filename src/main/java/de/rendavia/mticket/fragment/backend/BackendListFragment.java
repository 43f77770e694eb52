package de.rendavia.mticket.fragment.backend;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import de.rendavia.mticket.di.product.MainComponentLocator;

public class BackendListFragment extends Fragment {
    BackendListViewModelModule.BackendListViewModelFactory viewModelFactoryProvider;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        MainComponentLocator.getMainComponent(context).inject(this);
    }
}
