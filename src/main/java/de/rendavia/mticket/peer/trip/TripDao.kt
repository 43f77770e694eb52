/*
 * Room queries on the trip table: two streams split trips at a given time by valid_to, newest
 * valid_from first, plus one-shot reads, delete-all and bulk insert.
 */
package de.rendavia.mticket.peer.trip

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface TripDao {
    /**
     * Rows with a null valid_to fail both the < and the >= test, so neither stream includes them.
     */
    @Query("SELECT * FROM trip WHERE valid_to < :timeNow ORDER BY valid_from DESC, valid_to DESC")
    fun getExpired(timeNow: Long): Flow<List<TripEntity>>

    @Query("SELECT * FROM trip WHERE valid_to >= :timeNow ORDER BY valid_from DESC, valid_to DESC")
    fun getUnexpired(timeNow: Long): Flow<List<TripEntity>>

    @Query("SELECT * FROM trip")
    suspend fun getAll(): List<TripEntity>

    @Query("SELECT * FROM trip WHERE id = :id LIMIT 1")
    suspend fun getWithId(id: Long): TripEntity?

    @Query("DELETE FROM trip")
    suspend fun deleteAll()

    @Insert
    suspend fun insertAll(list: List<TripEntity>)
}
