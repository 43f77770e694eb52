/*
 * Lets code that can't suspend call FavoriteRepository.addFavorite: each call starts a coroutine
 * in a main-thread scope, does the repository work on the IO dispatcher, then gives the Int result
 * to the Consumer on the main thread.
 */
package de.rendavia.mticket.buyticket.favorite

import de.rendavia.mticket.model.SummaryResult
import de.rendavia.mticket.model.product.ProductIdentifier
import de.rendavia.mticket.model.ticket.action.TicketAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.function.Consumer

/**
 * Lets Java callers save favourites: the repository runs off the main thread, and the result
 * comes back on the main thread.
 */
class FavoriteRepositoryWrapper(private val favoriteRepository: FavoriteRepository) {
    private val scope = MainScope()

    fun addFavorite(name: String, identifier: ProductIdentifier, action: TicketAction?,
                    summaryResult: SummaryResult?, callback: Consumer<Int>) {
        // launch returns at once, so the caller never blocks; overlapping calls run side by side
        // and their callbacks arrive in the order they finish.
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                favoriteRepository.addFavorite(name, identifier, action, summaryResult)
            }
            // Not reached if the repository call throws, so the callback then gets no result.
            callback.accept(result)
        }
    }
}
