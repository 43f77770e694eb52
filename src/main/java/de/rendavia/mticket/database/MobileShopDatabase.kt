/*
 * Declares the Room database for four entities, with one DAO accessor per group, and builds it
 * through create from the application context.
 */
package de.rendavia.mticket.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import de.rendavia.mticket.buyticket.credit.CreditInfoDao
import de.rendavia.mticket.buyticket.favorite.FavoriteDao
import de.rendavia.mticket.buyticket.favorite.FavoriteEntity
import de.rendavia.mticket.model.credit.CreditInfoEntity
import de.rendavia.mticket.peer.ticket.TicketMetaDao
import de.rendavia.mticket.peer.ticket.TicketMetaEntity
import de.rendavia.mticket.peer.trip.TripDao
import de.rendavia.mticket.peer.trip.TripEntity

/**
 * The shop's Room database: credits, trips, ticket meta data and favourites.
 */
@Database(
        entities = [CreditInfoEntity::class, TripEntity::class, TicketMetaEntity::class, FavoriteEntity::class],
        version = 1,
        exportSchema = false
)
/**
 * Room provides the DAO implementations. Changing an entity without raising the version makes Room
 * fail when it opens an existing file, and no migrations are declared here.
 */
abstract class MobileShopDatabase : RoomDatabase() {
    abstract fun creditInfoDao(): CreditInfoDao
    abstract fun tripDao(): TripDao
    abstract fun ticketMetaDao(): TicketMetaDao
    abstract fun favoriteDao(): FavoriteDao

    companion object {
        const val NAME = "mobileshop.db"

        @JvmStatic
        fun create(context: Context): MobileShopDatabase =
                Room.databaseBuilder(context.applicationContext, MobileShopDatabase::class.java, NAME).build()
    }
}
