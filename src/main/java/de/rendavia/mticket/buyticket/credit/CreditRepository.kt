/*
 * Stores and observes credit information, with suspend operations and thread-blocking counterparts
 * for insert and delete.
 */
package de.rendavia.mticket.buyticket.credit

import de.rendavia.mticket.model.credit.CreditInfo
import kotlinx.coroutines.flow.Flow

interface CreditRepository {

    val creditInfos: Flow<List<CreditInfo>>

    suspend fun insertAll(creditInfos: List<CreditInfo>)

    fun insertAllBlocking(creditInfos: List<CreditInfo>)

    suspend fun deleteAll()

    fun deleteAllBlocking()
}
