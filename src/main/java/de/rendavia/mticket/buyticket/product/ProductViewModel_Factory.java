/*
 * Builds ProductViewModel instances from fourteen provided dependencies plus a SavedStateHandle
 * that the caller passes in for each instance. get resolves every provider at call time and passes
 * the values, with the handle last, to newInstance, which calls the ProductViewModel constructor.
 * The constructor parameter order differs from the order in which the fields are declared. Any
 * change to the view model's constructor must therefore be mirrored in the argument lists of the
 * constructor, create, newInstance and get.
 */
package de.rendavia.mticket.buyticket.product;

import androidx.lifecycle.SavedStateHandle;

import de.rendavia.mticket.TickeosLibraryProductMatcher;
import de.rendavia.mticket.TickeosLibraryProductPresetMatcher;
import de.rendavia.mticket.buyticket.credit.CreditRepository;
import de.rendavia.mticket.buyticket.dashboard.topseller.TopSellerRepository;
import de.rendavia.mticket.buyticket.favorite.FavoriteRepository;
import de.rendavia.mticket.fragment.context.CartContextStorage;
import de.rendavia.mticket.fragment.login.connect.TConnectRepository;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;

import app.core.CartPriceRequestHandler;
import javax.inject.Provider;

/**
 * Implements no interface because its get needs the handle as an argument.
 * ProductViewModel_Factory_Impl wraps it to expose it as ProductViewModel.Factory.
 */
public final class ProductViewModel_Factory {
    /**
     * Providers are kept rather than their values, so each get call resolves its dependencies at
     * that moment, following whatever each provider returns.
     */
    private final Provider<CartContextStorage> cartContextStorageProvider;
    private final Provider<CartPriceRequestHandler> cartPriceRequestHandlerProvider;
    private final Provider<CreditRepository> creditRepositoryProvider;
    private final Provider<FavoriteRepository> favoriteRepositoryProvider;
    /**
     * Typed to the concrete ProceedButtonChangeUseCaseImpl and
     * QuickCheckoutButtonChangeUseCaseImpl classes, because newInstance passes them to constructor
     * parameters of those same types.
     */
    private final Provider<ProceedButtonChangeUseCaseImpl> buttonChangeUseCaseImplProvider;
    private final Provider<QuickCheckoutButtonChangeUseCaseImpl> quickCheckoutButtonChangeUseCaseImplProvider;
    private final Provider<BuyRequestUseCase> buyRequestUseCaseProvider;
    private final Provider<MobileShopSession> mobileShopSessionProvider;
    private final Provider<ProductRepository> productRepositoryProvider;
    private final Provider<SharedPrefsWrapper> sharedPrefsWrapperProvider;
    private final Provider<TConnectRepository> tConnectRepositoryProvider;
    private final Provider<TickeosLibraryProductMatcher> tickeosLibraryProductMatcherProvider;
    private final Provider<TickeosLibraryProductPresetMatcher> tickeosLibraryProductPresetMatcherProvider;
    private final Provider<TopSellerRepository> topSellerRepositoryProvider;

    /**
     * Only stores the providers and resolves none of them, so building the factory creates no
     * dependency. The argument order is the view model's constructor order, not the field order.
     */
    public ProductViewModel_Factory(Provider<CreditRepository> creditRepositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<TopSellerRepository> topSellerRepositoryProvider, Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<TConnectRepository> tConnectRepositoryProvider, Provider<TickeosLibraryProductMatcher> tickeosLibraryProductMatcherProvider, Provider<TickeosLibraryProductPresetMatcher> tickeosLibraryProductPresetMatcherProvider, Provider<CartContextStorage> cartContextStorageProvider, Provider<CartPriceRequestHandler> cartPriceRequestHandlerProvider, Provider<MobileShopSession> mobileShopSessionProvider, Provider<SharedPrefsWrapper> sharedPrefsWrapperProvider, Provider<ProceedButtonChangeUseCaseImpl> buttonChangeUseCaseImplProvider, Provider<QuickCheckoutButtonChangeUseCaseImpl> quickCheckoutButtonChangeUseCaseImplProvider, Provider<BuyRequestUseCase> buyRequestUseCaseProvider) {
        this.creditRepositoryProvider = creditRepositoryProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.topSellerRepositoryProvider = topSellerRepositoryProvider;
        this.favoriteRepositoryProvider = favoriteRepositoryProvider;
        this.tConnectRepositoryProvider = tConnectRepositoryProvider;
        this.tickeosLibraryProductMatcherProvider = tickeosLibraryProductMatcherProvider;
        this.tickeosLibraryProductPresetMatcherProvider = tickeosLibraryProductPresetMatcherProvider;
        this.cartContextStorageProvider = cartContextStorageProvider;
        this.cartPriceRequestHandlerProvider = cartPriceRequestHandlerProvider;
        this.mobileShopSessionProvider = mobileShopSessionProvider;
        this.sharedPrefsWrapperProvider = sharedPrefsWrapperProvider;
        this.buttonChangeUseCaseImplProvider = buttonChangeUseCaseImplProvider;
        this.quickCheckoutButtonChangeUseCaseImplProvider = quickCheckoutButtonChangeUseCaseImplProvider;
        this.buyRequestUseCaseProvider = buyRequestUseCaseProvider;
    }

    /**
     * Equivalent to the constructor with the same arguments in the same order.
     */
    public static ProductViewModel_Factory create(Provider<CreditRepository> creditRepositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<TopSellerRepository> topSellerRepositoryProvider, Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<TConnectRepository> tConnectRepositoryProvider, Provider<TickeosLibraryProductMatcher> tickeosLibraryProductMatcherProvider, Provider<TickeosLibraryProductPresetMatcher> tickeosLibraryProductPresetMatcherProvider, Provider<CartContextStorage> cartContextStorageProvider, Provider<CartPriceRequestHandler> cartPriceRequestHandlerProvider, Provider<MobileShopSession> mobileShopSessionProvider, Provider<SharedPrefsWrapper> sharedPrefsWrapperProvider, Provider<ProceedButtonChangeUseCaseImpl> buttonChangeUseCaseImplProvider, Provider<QuickCheckoutButtonChangeUseCaseImpl> quickCheckoutButtonChangeUseCaseImplProvider, Provider<BuyRequestUseCase> buyRequestUseCaseProvider) {
        return new ProductViewModel_Factory(creditRepositoryProvider, productRepositoryProvider, topSellerRepositoryProvider, favoriteRepositoryProvider, tConnectRepositoryProvider, tickeosLibraryProductMatcherProvider, tickeosLibraryProductPresetMatcherProvider, cartContextStorageProvider, cartPriceRequestHandlerProvider, mobileShopSessionProvider, sharedPrefsWrapperProvider, buttonChangeUseCaseImplProvider, quickCheckoutButtonChangeUseCaseImplProvider, buyRequestUseCaseProvider);
    }

    /**
     * Works without any provider: it takes already-built objects and the handle and passes them to
     * the constructor positionally and unchanged, with no null checks. Because all fifteen
     * parameter types differ, a wrong argument order fails to compile instead of silently swapping
     * dependencies.
     */
    public static ProductViewModel newInstance(CreditRepository creditRepository, ProductRepository productRepository, TopSellerRepository topSellerRepository, FavoriteRepository favoriteRepository, TConnectRepository tConnectRepository, TickeosLibraryProductMatcher tickeosLibraryProductMatcher, TickeosLibraryProductPresetMatcher tickeosLibraryProductPresetMatcher, CartContextStorage cartContextStorage, CartPriceRequestHandler cartPriceRequestHandler, MobileShopSession mobileShopSession, SharedPrefsWrapper sharedPrefsWrapper, ProceedButtonChangeUseCaseImpl buttonChangeUseCaseImpl, QuickCheckoutButtonChangeUseCaseImpl quickCheckoutButtonChangeUseCaseImpl, BuyRequestUseCase buyRequestUseCase, SavedStateHandle savedStateHandle) {
        return new ProductViewModel(creditRepository, productRepository, topSellerRepository, favoriteRepository, tConnectRepository, tickeosLibraryProductMatcher, tickeosLibraryProductPresetMatcher, cartContextStorage, cartPriceRequestHandler, mobileShopSession, sharedPrefsWrapper, buttonChangeUseCaseImpl, quickCheckoutButtonChangeUseCaseImpl, buyRequestUseCase, savedStateHandle);
    }

    /**
     * Each call runs get() on all fourteen providers in constructor order and then builds a new
     * ProductViewModel. Two calls give two view models that share a dependency only where its
     * provider returns the same object. Every argument is evaluated before newInstance runs, so a
     * provider that throws ends the call before any view model exists.
     */
    public ProductViewModel get(SavedStateHandle savedStateHandle) {
        return newInstance(this.creditRepositoryProvider.get(), this.productRepositoryProvider.get(), this.topSellerRepositoryProvider.get(), this.favoriteRepositoryProvider.get(), this.tConnectRepositoryProvider.get(), this.tickeosLibraryProductMatcherProvider.get(), this.tickeosLibraryProductPresetMatcherProvider.get(), this.cartContextStorageProvider.get(), this.cartPriceRequestHandlerProvider.get(), this.mobileShopSessionProvider.get(), this.sharedPrefsWrapperProvider.get(), this.buttonChangeUseCaseImplProvider.get(), this.quickCheckoutButtonChangeUseCaseImplProvider.get(), this.buyRequestUseCaseProvider.get(), savedStateHandle);
    }
}
