/*
 * Contract for reading, streaming, clearing and bulk-inserting Trip models, with expiry judged
 * against a time the caller supplies.
 */
package de.rendavia.mticket.peer.trip

import de.rendavia.mticket.model.trip.Trip
import kotlinx.coroutines.flow.Flow

interface TripRepository {

    suspend fun getAll(): List<Trip>?

    fun getExpiredTrips(timeNow: Long): Flow<List<Trip>>?

    fun getUnexpiredTrips(timeNow: Long): Flow<List<Trip>>?

    suspend fun loadTripById(databaseId: Long): Trip?

    suspend fun deleteAll()

    suspend fun insertAll(list: List<Trip>)
}
