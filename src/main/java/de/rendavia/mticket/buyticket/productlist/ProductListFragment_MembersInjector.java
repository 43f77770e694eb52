/*
 * Fills a ProductListFragment's injectable fields from three Dagger providers. injectMembers first
 * hands the fragment to the static setters of BaseCartFragment_MembersInjector and
 * BaseMessageFragment_MembersInjector, then sets the fragment's own vmFactoryFactory field. Each
 * provider is asked once per injectMembers call.
 */
package de.rendavia.mticket.buyticket.productlist;

import de.rendavia.mticket.BaseCartFragment_MembersInjector;
import de.rendavia.mticket.BaseMessageFragment_MembersInjector;
import de.rendavia.mticket.viewmodels.MobileShopViewModelFactory;
import de.rendavia.mticket.viewmodels.MobileShopViewModelSavedStateHandleFactory;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ProductListFragment_MembersInjector implements MembersInjector<ProductListFragment> {
    /**
     * This field and viewModelFactoryProvider share the type
     * MobileShopViewModelSavedStateHandleFactory.Factory, and the constructor tells them apart
     * only by position. Swapping its first and third arguments still compiles but fills the wrong
     * fields.
     */
    private final Provider<MobileShopViewModelSavedStateHandleFactory.Factory> vmFactoryFactoryProvider;
    private final Provider<MobileShopViewModelSavedStateHandleFactory.Factory> viewModelFactoryProvider;
    private final Provider<MobileShopViewModelFactory> viewModelFactoryProvider2;

    public ProductListFragment_MembersInjector(Provider<MobileShopViewModelSavedStateHandleFactory.Factory> viewModelFactoryProvider, Provider<MobileShopViewModelFactory> viewModelFactoryProvider2, Provider<MobileShopViewModelSavedStateHandleFactory.Factory> vmFactoryFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.viewModelFactoryProvider2 = viewModelFactoryProvider2;
        this.vmFactoryFactoryProvider = vmFactoryFactoryProvider;
    }

    public static MembersInjector<ProductListFragment> create(Provider<MobileShopViewModelSavedStateHandleFactory.Factory> viewModelFactoryProvider, Provider<MobileShopViewModelFactory> viewModelFactoryProvider2, Provider<MobileShopViewModelSavedStateHandleFactory.Factory> vmFactoryFactoryProvider) {
        return new ProductListFragment_MembersInjector(viewModelFactoryProvider, viewModelFactoryProvider2, vmFactoryFactoryProvider);
    }

    /**
     * The two provider fields of the same factory type are separate providers. The fragment can
     * therefore receive two different factory objects or the same one, depending on what each
     * provider returns.
     */
    public void injectMembers(ProductListFragment instance) {
        BaseCartFragment_MembersInjector.injectViewModelFactoryProvider(instance, this.viewModelFactoryProvider.get());
        BaseMessageFragment_MembersInjector.injectViewModelFactoryProvider(instance, this.viewModelFactoryProvider2.get());
        injectVmFactoryFactory(instance, this.vmFactoryFactoryProvider.get());
    }

    /**
     * Direct field write with no null check, callable on its own with a ready-made factory.
     */
    public static void injectVmFactoryFactory(ProductListFragment instance, MobileShopViewModelSavedStateHandleFactory.Factory vmFactoryFactory) {
        instance.vmFactoryFactory = vmFactoryFactory;
    }
}
