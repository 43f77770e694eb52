/*
 * A ViewModel that takes everything it works with at construction: credit, product, top-seller,
 * favorite and connect repositories, two matchers, cart storage and price handler, session,
 * preferences, two button use cases, the buy request use case and a SavedStateHandle. The
 * constructor only stores them. The nested Factory is the way an instance is made when only the
 * saved state is known at the call site.
 */
package de.rendavia.mticket.buyticket.product;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.core.CartPriceRequestHandler;
import de.rendavia.mticket.TickeosLibraryProductMatcher;
import de.rendavia.mticket.TickeosLibraryProductPresetMatcher;
import de.rendavia.mticket.buyticket.credit.CreditRepository;
import de.rendavia.mticket.buyticket.dashboard.topseller.TopSellerRepository;
import de.rendavia.mticket.buyticket.favorite.FavoriteRepository;
import de.rendavia.mticket.fragment.context.CartContextStorage;
import de.rendavia.mticket.fragment.login.connect.TConnectRepository;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;

public class ProductViewModel extends ViewModel {
    final CreditRepository creditRepository;
    final ProductRepository productRepository;
    final TopSellerRepository topSellerRepository;
    final FavoriteRepository favoriteRepository;
    final TConnectRepository tConnectRepository;
    final TickeosLibraryProductMatcher tickeosLibraryProductMatcher;
    final TickeosLibraryProductPresetMatcher tickeosLibraryProductPresetMatcher;
    final CartContextStorage cartContextStorage;
    final CartPriceRequestHandler cartPriceRequestHandler;
    final MobileShopSession mobileShopSession;
    final SharedPrefsWrapper sharedPrefsWrapper;
    /**
     * The two button use cases both lead into the payment package: this one through
     * PaymentMethodHandler, the next through QuickCheckoutPaymentMethodManager and its
     * QuickCheckoutPaymentRepository.
     */
    final ProceedButtonChangeUseCaseImpl buttonChangeUseCaseImpl;
    final QuickCheckoutButtonChangeUseCaseImpl quickCheckoutButtonChangeUseCaseImpl;
    final BuyRequestUseCase buyRequestUseCase;
    /**
     * Belongs to this one ViewModel instance, unlike the collaborators above, and it is the only
     * value the Factory takes.
     */
    final SavedStateHandle savedStateHandle;

    public ProductViewModel(CreditRepository creditRepository, ProductRepository productRepository, TopSellerRepository topSellerRepository, FavoriteRepository favoriteRepository, TConnectRepository tConnectRepository, TickeosLibraryProductMatcher tickeosLibraryProductMatcher, TickeosLibraryProductPresetMatcher tickeosLibraryProductPresetMatcher, CartContextStorage cartContextStorage, CartPriceRequestHandler cartPriceRequestHandler, MobileShopSession mobileShopSession, SharedPrefsWrapper sharedPrefsWrapper, ProceedButtonChangeUseCaseImpl buttonChangeUseCaseImpl, QuickCheckoutButtonChangeUseCaseImpl quickCheckoutButtonChangeUseCaseImpl, BuyRequestUseCase buyRequestUseCase, SavedStateHandle savedStateHandle) {
        this.creditRepository = creditRepository;
        this.productRepository = productRepository;
        this.topSellerRepository = topSellerRepository;
        this.favoriteRepository = favoriteRepository;
        this.tConnectRepository = tConnectRepository;
        this.tickeosLibraryProductMatcher = tickeosLibraryProductMatcher;
        this.tickeosLibraryProductPresetMatcher = tickeosLibraryProductPresetMatcher;
        this.cartContextStorage = cartContextStorage;
        this.cartPriceRequestHandler = cartPriceRequestHandler;
        this.mobileShopSession = mobileShopSession;
        this.sharedPrefsWrapper = sharedPrefsWrapper;
        this.buttonChangeUseCaseImpl = buttonChangeUseCaseImpl;
        this.quickCheckoutButtonChangeUseCaseImpl = quickCheckoutButtonChangeUseCaseImpl;
        this.buyRequestUseCase = buyRequestUseCase;
        this.savedStateHandle = savedStateHandle;
    }

    /**
     * create receives only the SavedStateHandle, so its implementation has to supply the other
     * fourteen constructor arguments itself and callers never assemble them.
     */
    public interface Factory {
        ProductViewModel create(SavedStateHandle savedStateHandle);
    }
}
