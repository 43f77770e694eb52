/*
 * Its viewModelFactoryProvider hides BaseCartFragment's field of the same name; the two are
 * separate fields.
 */
package de.rendavia.mticket;

import de.rendavia.mticket.viewmodels.MobileShopViewModelFactory;

/**
 * A cart screen that also shows the shop's messages, with their view model factory.
 */
public class BaseMessageFragment extends BaseCartFragment {
    MobileShopViewModelFactory viewModelFactoryProvider;
}
