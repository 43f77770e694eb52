/*
 * A ViewModel that keeps the coroutine dispatchers, the product repository, the cart price
 * handler, cart context storage and the shop session.
 */
package de.rendavia.mticket.buyticket.productvoucher;

import androidx.lifecycle.ViewModel;
import app.core.CartPriceRequestHandler;
import de.rendavia.mticket.buyticket.product.ProductRepository;
import de.rendavia.mticket.fragment.context.CartContextStorage;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.utils.CoDispatchers;

public class ProductVoucherViewModel extends ViewModel {
    final CoDispatchers coDispatchers;
    final ProductRepository productRepository;
    final CartPriceRequestHandler cartPriceRequestHandler;
    final CartContextStorage cartContextStorage;
    final MobileShopSession mobileShopSession;

    /**
     * The ProductRepository kept here reads blocking by its contract, so product reads belong off
     * the main thread; the CoDispatchers are kept alongside it.
     */
    public ProductVoucherViewModel(CoDispatchers coDispatchers, ProductRepository productRepository, CartPriceRequestHandler cartPriceRequestHandler, CartContextStorage cartContextStorage, MobileShopSession mobileShopSession) {
        this.coDispatchers = coDispatchers;
        this.productRepository = productRepository;
        this.cartPriceRequestHandler = cartPriceRequestHandler;
        this.cartContextStorage = cartContextStorage;
        this.mobileShopSession = mobileShopSession;
    }
}
