/*
 * Room data access for the credit table, read as an observable flow and written in bulk.
 */
package de.rendavia.mticket.buyticket.credit

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import de.rendavia.mticket.model.credit.CreditInfoEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CreditInfoDao {

    @Query("SELECT * FROM credit")
    fun getAll(): Flow<List<CreditInfoEntity>>

    /**
     * Uses Room's default conflict strategy, which aborts on a duplicate key.
     */
    @Insert
    suspend fun insertAll(creditInfoEntities: List<CreditInfoEntity>)

    @Query("DELETE FROM credit")
    suspend fun deleteAll()
}
