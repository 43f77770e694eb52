/*
 * A fragment that has the main component inject it when attached and opens the backend chooser
 * dialog as soon as it is created. It overrides no view creation, so the fragment has no layout of
 * its own here.
 */
package de.rendavia.mticket.fragment.backend;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.di.product.MainComponentLocator;

public class BackendListFragment extends Fragment {
    BackendListViewModelModule.BackendListViewModelFactory viewModelFactoryProvider;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate, so the injected field is set by the time the dialog
        // opens.
        MainComponentLocator.getMainComponent(context).inject(this);
    }

    /** Offers the program's backends to choose from. */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BackendManager.getChooseBackendDialog(requireContext(), true).show();
    }
}
