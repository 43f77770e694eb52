/*
 * The contract for saving favourites; the companion's integer codes (0 ERROR, 1 SAVED, 2
 * NAME_EXISTS) are what addFavorite returns, and callers compare against these constants.
 */
package de.rendavia.mticket.buyticket.favorite

import de.rendavia.mticket.model.SummaryResult
import de.rendavia.mticket.model.product.ProductIdentifier
import de.rendavia.mticket.model.ticket.action.TicketAction

interface FavoriteRepository {
    /**
     * Saves a favourite under a name; returns SAVED, NAME_EXISTS or ERROR.
     */
    suspend fun addFavorite(name: String, identifier: ProductIdentifier, action: TicketAction?, summaryResult: SummaryResult?): Int

    companion object {
        const val ERROR = 0
        const val SAVED = 1
        const val NAME_EXISTS = 2
    }
}
