/*
 * Saves favourites through FavoriteDao after checking that the name is free. The product
 * identifier is stored as its serialized JSON string, and the optional action and summary are
 * turned into JSON with the shared Gson, a null staying null.
 */
package de.rendavia.mticket.buyticket.favorite

import android.database.SQLException
import de.rendavia.mticket.common.GsonUtils
import de.rendavia.mticket.common.LogCat
import de.rendavia.mticket.model.SummaryResult
import de.rendavia.mticket.model.product.ProductIdentifier
import de.rendavia.mticket.model.ticket.action.TicketAction

/**
 * Favourites in the shop's Room database; a name is saved once only.
 */
class FavoriteRepositoryImpl(private val dao: FavoriteDao) : FavoriteRepository {

    override suspend fun addFavorite(name: String, identifier: ProductIdentifier, action: TicketAction?, summaryResult: SummaryResult?): Int {
        // A taken name returns NAME_EXISTS before anything is serialized or written.
        if (dao.countWithName(name) > 0) {
            return FavoriteRepository.NAME_EXISTS
        }
        return try {
            dao.insert(FavoriteEntity(
                    name = name,
                    productIdentifier = identifier.serializedJsonString,
                    ticketAction = action?.let { GsonUtils.getGson().toJson(it) },
                    summaryResult = summaryResult?.let { GsonUtils.getGson().toJson(it) }
            ))
            FavoriteRepository.SAVED
        } catch (exception: SQLException) {
            // Only SQLException, including the constraint error a duplicate name raises, is logged
            // and becomes ERROR; other exceptions, such as one from Gson, propagate to the caller.
            LogCat.stackTrace(TAG, "saving favourite failed", exception)
            FavoriteRepository.ERROR
        }
    }

    companion object {
        private const val TAG = "FavoriteRepositoryImpl"
    }
}
