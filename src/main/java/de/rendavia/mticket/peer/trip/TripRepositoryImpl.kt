/*
 * Backs TripRepository with TripDao, turning rows into Trip through toModel and Trip into rows
 * through toEntity. Dates are stored as epoch milliseconds and tickets as a Gson JSON array
 * string, so both converters must change together. Flow results map every emitted list.
 */
package de.rendavia.mticket.peer.trip

import de.rendavia.mticket.common.GsonUtils
import de.rendavia.mticket.model.trip.Trip
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.Date

class TripRepositoryImpl(private val dao: TripDao) : TripRepository {

    /**
     * Throws NullPointerException when trip.name is null, which fails the whole insertAll batch.
     */
    private fun toEntity(trip: Trip): TripEntity {
        return TripEntity(
            trip.databaseId,
            trip.name!!,
            trip.description,
            trip.validFrom?.time,
            trip.validTo?.time,
            trip.validityText,
            GsonUtils.getGson().toJson(trip.tickets)
        )
    }

    /**
     * A tickets value of ["a","b"] becomes listOf("a", "b"); a null validFrom or validTo stays
     * null.
     */
    fun toModel(tripEntity: TripEntity): Trip {
        return Trip(
            tripEntity.id,
            tripEntity.name,
            tripEntity.description,
            tripEntity.validFrom?.let { Date(it) },
            tripEntity.validTo?.let { Date(it) },
            tripEntity.validityText,
            GsonUtils.getGson().fromJson(tripEntity.tickets, Array<String>::class.java).asList()
        )
    }

    override suspend fun getAll(): List<Trip> {
        return dao.getAll().map { toModel(it) }
    }

    override fun getExpiredTrips(timeNow: Long): Flow<List<Trip>> {
        return dao.getExpired(timeNow).map { tripEntities ->
            tripEntities.map { tripEntity ->
                toModel(tripEntity)
            }
        }
    }

    override fun getUnexpiredTrips(timeNow: Long): Flow<List<Trip>> {
        return dao.getUnexpired(timeNow).map { tripEntities ->
            tripEntities.map { tripEntity -> toModel(tripEntity) }
        }
    }

    /**
     * Returns null when no row has this id.
     */
    override suspend fun loadTripById(databaseId: Long): Trip? {
        return dao.getWithId(databaseId)?.let { toModel(it) }
    }

    override suspend fun deleteAll() {
        dao.deleteAll()
    }

    /**
     * All trips are converted first, then passed to the DAO in a single insert call.
     */
    override suspend fun insertAll(list: List<Trip>) {
        dao.insertAll(list.map { trip -> toEntity(trip) })
    }
}
