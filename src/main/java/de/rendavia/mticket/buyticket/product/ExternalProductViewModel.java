/*
 * A ViewModel that holds the favorite repository, the product repository and the coroutine
 * dispatchers, each fixed at construction.
 */
package de.rendavia.mticket.buyticket.product;

import androidx.lifecycle.ViewModel;
import de.rendavia.mticket.buyticket.favorite.FavoriteRepository;
import de.rendavia.mticket.utils.CoDispatchers;

public class ExternalProductViewModel extends ViewModel {
    final FavoriteRepository favoriteRepository;
    final ProductRepository productRepository;
    final CoDispatchers coDispatchers;

    /**
     * Arguments are stored without checks.
     */
    public ExternalProductViewModel(FavoriteRepository favoriteRepository, ProductRepository productRepository, CoDispatchers coDispatchers) {
        this.favoriteRepository = favoriteRepository;
        this.productRepository = productRepository;
        this.coDispatchers = coDispatchers;
    }
}
