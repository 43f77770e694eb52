/*
 * Room data access for the ticket_meta table, keyed by purchase_id. Writes replace whole rows,
 * update whole entities, or overwrite a few status columns of one purchase. Reads either return a
 * one-off snapshot from a suspend call or a Flow that Room re-queries and re-emits whenever
 * ticket_meta changes. Every time-window query compares the current time against an effective end:
 * display_validity_end when it is non-null and positive, otherwise validity_end.
 */
package de.rendavia.mticket.peer.ticket

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
public interface TicketMetaDao {
    /**
     * Matches rows by the entity's primary key and returns how many rows changed; entities with no
     * existing row are skipped, not inserted.
     */
    @Update
    suspend fun update(list: List<TicketMetaEntity>): Int;

    /**
     * REPLACE: a row with the same key is deleted and the new one inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(metaEntity: TicketMetaEntity);

    /**
     * Touches only these three flags; any other column keeps its value, and an unknown purchaseId
     * changes nothing.
     */
    @Query(value = "UPDATE ticket_meta SET has_template = :template, loading = :loading, download_error = :downloadError WHERE purchase_id = :purchaseId")
    suspend fun update(purchaseId: String, template: Boolean, loading: Boolean, downloadError: Boolean);

    /**
     * Same as the three-flag update, but also overwrites next_actions with the given string.
     */
    @Query(value = "UPDATE ticket_meta SET has_template = :template, loading = :loading, download_error = :downloadError, next_actions = :nextActions WHERE purchase_id = :purchaseId")
    suspend fun update(purchaseId: String, template: Boolean, loading: Boolean, downloadError: Boolean, nextActions: String);

    /**
     * Room expands the list into one bind parameter per element; an empty list deletes nothing and
     * returns 0.
     */
    @Query(value = "DELETE FROM ticket_meta WHERE purchase_id IN (:list)")
    suspend fun deleteByPurchaseId(list: List<String>): Int;

    /**
     * Keeps anonymous tickets and removes all others; SQLite table names are case-insensitive, so
     * this is the same ticket_meta table.
     */
    @Query(value = "DELETE FROM TICKET_META WHERE anonymous = 0")
    suspend fun deleteAllLoggedIn();

    @Query(value = "DELETE FROM ticket_meta")
    suspend fun deleteAll();

    @Query(value = "SELECT * FROM ticket_meta WHERE anonymous = 1")
    fun getAnonymousTickets(): Flow<List<TicketMetaEntity>>;

    /**
     * Takes the latest of three end columns over security-enabled rows, e.g. maxima 100, 150 and
     * 120 give 150; SQLite's multi-argument MAX yields NULL if any argument is NULL.
     */
    @Query(value = "SELECT MAX(MAX(validity_end), MAX(display_validity_end), MAX(display_ticket_template_end)) FROM ticket_meta WHERE ticket_security_enabled = 1 LIMIT 1")
    suspend fun getMaximumValidityEnd(): Long;

    @Query(value = "SELECT * FROM ticket_meta WHERE purchase_id IN (:list)")
    suspend fun getTicketsByPurchaseIds(list: List<String>): List<TicketMetaEntity>;

    @Query(value = "SELECT * FROM ticket_meta ORDER BY purchase_timestamp DESC")
    suspend fun getAllSortedByPurchaseTime(): List<TicketMetaEntity>;

    /**
     * LIMIT 1 returns the first match only; purchase_id is treated as unique by callers.
     */
    @Query(value = "SELECT * FROM ticket_meta WHERE purchase_id = :id LIMIT 1")
    suspend fun getTicketByPurchaseId(id: String): TicketMetaEntity;

    @Query(value = "SELECT * FROM ticket_meta WHERE purchase_id = :id LIMIT 1")
    fun getTicketByPurchaseIdAsFlow(id: String): Flow<TicketMetaEntity>;

    /**
     * Started but not ended, newest purchase first; e.g. begin 100, validity_end 200,
     * display_validity_end 0, currentTime 150 is included because 0 falls back to 200.
     */
    @Query(value = "SELECT * FROM ticket_meta WHERE CASE WHEN display_validity_end IS NOT NULL AND display_validity_end > 0 THEN display_validity_end ELSE validity_end END > :currentTime AND validity_begin <= :currentTime ORDER BY purchase_timestamp DESC LIMIT :limit")
    fun getValidTickets(currentTime: Long, limit: Int): Flow<List<TicketMetaEntity>>;

    /**
     * Not yet begun, oldest purchase first so the next upcoming ticket leads.
     */
    @Query(value = "SELECT * FROM ticket_meta WHERE CASE WHEN display_validity_end IS NOT NULL AND display_validity_end > 0 THEN display_validity_end ELSE validity_end END > :currentTime AND validity_begin > :currentTime ORDER BY purchase_timestamp LIMIT :limit")
    fun getFutureTickets(currentTime: Long, limit: Int): Flow<List<TicketMetaEntity>>;

    /**
     * An effective end equal to currentTime counts as expired, the exact complement of the
     * unexpired queries.
     */
    @Query(value =     "SELECT * FROM ticket_meta " +
            "WHERE " +
            "CASE " +
            "   WHEN display_validity_end IS NOT NULL AND display_validity_end > 0 " +
            "       THEN display_validity_end " +
            "   ELSE validity_end " +
            "END <= :currentTime AND anonymous = :anonymous")
    fun getExpiredTickets( currentTime: Long, anonymous: Boolean ): Flow<List<TicketMetaEntity>>;

    @Query(value =     "SELECT * FROM ticket_meta " +
            "WHERE " +
            "CASE " +
            "   WHEN display_validity_end IS NOT NULL AND display_validity_end > 0 " +
            "       THEN display_validity_end " +
            "   ELSE validity_end " +
            "END <= :currentTime")
    fun getExpiredTickets(currentTime: Long): Flow<List<TicketMetaEntity>>;

    @Query(value =     "SELECT * FROM ticket_meta " +
            "WHERE " +
            "CASE " +
            "   WHEN display_validity_end IS NOT NULL AND display_validity_end > 0 " +
            "       THEN display_validity_end " +
            "   ELSE validity_end " +
            "END > :currentTime AND anonymous = :anonymous")
    fun getUnexpiredTickets( currentTime: Long, anonymous: Boolean ): Flow<List<TicketMetaEntity>>;

    @Query(value =     "SELECT * FROM ticket_meta " +
            "WHERE " +
            "CASE " +
            "   WHEN display_validity_end IS NOT NULL AND display_validity_end > 0 " +
            "       THEN display_validity_end " +
            "   ELSE validity_end " +
            "END > :currentTime")
    fun getUnexpiredTickets(currentTime: Long): Flow<List<TicketMetaEntity>>;

    /**
     * Splits the two times: with before = currentTime + 3600, tickets starting within that hour
     * are also returned.
     */
    @Query(value =     "SELECT * FROM ticket_meta " +
            "WHERE " +
            "CASE " +
            "   WHEN display_validity_end IS NOT NULL AND display_validity_end > 0 " +
            "       THEN display_validity_end " +
            "   ELSE validity_end " +
            "END > :currentTime AND validity_begin <= :before")
    suspend fun getUnexpiredTickets(currentTime: Long, before: Long): List<TicketMetaEntity>;

    /**
     * No ORDER BY, so row order is whatever SQLite returns.
     */
    @Query(value = "SELECT * FROM ticket_meta")
    suspend fun getAll(): List<TicketMetaEntity>;
}
