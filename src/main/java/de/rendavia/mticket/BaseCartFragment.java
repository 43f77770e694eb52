/*
 * The factory field is package-private and never set here; BaseCartFragment_MembersInjector
 * assigns it.
 */
package de.rendavia.mticket;

import androidx.fragment.app.Fragment;

import de.rendavia.mticket.viewmodels.MobileShopViewModelSavedStateHandleFactory;

/**
 * Base of the ticket shop's cart screens: holds the view model factory their injectors set.
 */
public class BaseCartFragment extends Fragment {
    MobileShopViewModelSavedStateHandleFactory.Factory viewModelFactoryProvider;
}
