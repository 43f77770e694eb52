/*
 * Adapts credit models to Room entities and back around the DAO, storing the product identifier as
 * a JSON string. The blocking methods wrap the suspend work in runBlocking.
 */
package de.rendavia.mticket.buyticket.credit

import de.rendavia.mticket.common.GsonUtils
import de.rendavia.mticket.model.credit.CreditInfo
import de.rendavia.mticket.model.credit.CreditInfoEntity
import de.rendavia.mticket.model.product.ProductIdentifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class CreditRepositoryImpl(
        private val creditInfoDao: CreditInfoDao
) : CreditRepository {

    private fun CreditInfo.toEntity(): CreditInfoEntity {
        return CreditInfoEntity(
                id = databaseId,
                productIdentifier = productIdentifier.serializedJsonString,
                name = name,
                description = description,
                creditText = creditText
        )
    }

    /**
     * Parses the stored product identifier with Gson, so the stored text must be the JSON that
     * toEntity wrote from serializedJsonString.
     */
    private fun CreditInfoEntity.toModel(): CreditInfo {
        return CreditInfo(
                id,
                GsonUtils.getGson()
                        .fromJson(productIdentifier, ProductIdentifier::class.java),
                name,
                description,
                creditText
        )
    }

    /**
     * Each access builds a new mapped flow over the DAO query.
     */
    override val creditInfos: Flow<List<CreditInfo>>
        get() = creditInfoDao.getAll().map { creditInfos ->
            creditInfos.map { it.toModel() }
        }

    override suspend fun insertAll(creditInfos: List<CreditInfo>) {
        creditInfoDao.insertAll(creditInfos.map { it.toEntity() })
    }

    /**
     * Blocks the calling thread until the insert finishes.
     */
    override fun insertAllBlocking(creditInfos: List<CreditInfo>) = runBlocking {
        insertAll(creditInfos)
    }

    override suspend fun deleteAll() {
        creditInfoDao.deleteAll()
    }

    /**
     * Calls the DAO directly, which has the same effect as deleteAll.
     */
    override fun deleteAllBlocking() = runBlocking {
        creditInfoDao.deleteAll()
    }
}
