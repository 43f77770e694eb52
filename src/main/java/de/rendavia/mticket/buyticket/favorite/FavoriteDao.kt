/*
 * Room DAO for favourites; its suspend functions run off the main thread, and insert uses the
 * default abort strategy, so a duplicate name throws.
 */
package de.rendavia.mticket.buyticket.favorite

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface FavoriteDao {
    @Query("SELECT COUNT(*) FROM favorite WHERE name = :name")
    suspend fun countWithName(name: String): Int

    @Insert
    suspend fun insert(favorite: FavoriteEntity)

    @Query("SELECT * FROM favorite")
    suspend fun getAll(): List<FavoriteEntity>
}
