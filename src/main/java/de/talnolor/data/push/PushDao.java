/*
 * Reads and writes PushDatabase's push_event and connection_abo tables with hand-written SQL.
 * Event inserts and channel updates run inside a Room transaction, which commits only when
 * setTransactionSuccessful has been reached. The other writes go straight to the writable
 * database. Both list queries add a WHERE clause only for a non-null id and map cursor columns by
 * position, converting stored millis through CalendarConverters.
 */
package de.talnolor.data.push;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.core.BasePushAbo;
import app.core.CalendarConverters;
import app.core.PushAboChannelsUpdateStatement;
import app.core.PushEventInsertionAdapter;
import de.talnolor.data.ConnectionPushAbo;
import de.talnolor.data.PushEvent;

/** Room's data access for PushDatabase, kept as source. Call it off the main thread. */
public final class PushDao {
    private final PushDatabase database;
    private final PushEventInsertionAdapter insertionAdapterOfPushEvent;
    private final PushAboChannelsUpdateStatement preparedStmtOfUpdateChannels;

    public PushDao(PushDatabase database) {
        this.database = database;
        // Both helpers are built once per dao. The update statement is borrowed and returned on
        // every call.
        this.insertionAdapterOfPushEvent = new PushEventInsertionAdapter(database);
        this.preparedStmtOfUpdateChannels = new PushAboChannelsUpdateStatement(database);
    }

    /** Returns the row id; an event with id 0 gets a new one. */
    public long insertEvent(PushEvent event) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = insertionAdapterOfPushEvent.insertAndReturnId(event);
            // Marking success before returning makes endTransaction commit. If the insert throws,
            // the finally block ends the transaction unmarked and it rolls back.
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    /** The events of one subscription, or all with a null aboId; newest first. */
    public List<PushEvent> getEvents(String aboId) {
        List<PushEvent> events = new ArrayList<>();
        // For aboId "a1" the SQL ends in WHERE `aboId` = ? ORDER BY `timestamp` DESC, with "a1"
        // bound. For null there is no filter and no bind argument.
        String where = aboId == null ? "" : " WHERE `aboId` = ?";
        try (Cursor cursor = database.query(new SimpleSQLiteQuery(
                "SELECT `aboId`,`received`,`message`,`id`,`timestamp` FROM `push_event`" + where + " ORDER BY `timestamp` DESC",
                aboId == null ? null : new Object[]{aboId}))) {
            while (cursor.moveToNext()) {
                // Indexes follow the SELECT list: 0 aboId, 1 received, 2 message, 3 id, 4
                // timestamp. The isNull checks pass null, not a number, to the converter for empty
                // columns.
                events.add(new PushEvent(cursor.getString(0),
                        CalendarConverters.timestampToMyCalendar(cursor.isNull(1) ? null : cursor.getLong(1)),
                        cursor.getString(2), cursor.getLong(3),
                        CalendarConverters.timestampToMyCalendar(cursor.isNull(4) ? null : cursor.getLong(4))));
            }
        }
        return events;
    }

    /** One subscription by its id, or all with a null id. */
    public List<BasePushAbo> getAbos(String id) {
        List<BasePushAbo> abos = new ArrayList<>();
        String where = id == null ? "" : " WHERE `id` = ?";
        try (Cursor cursor = database.query(new SimpleSQLiteQuery(
                "SELECT `id`,`departure`,`arrival`,`lastSeen` FROM `connection_abo`" + where, id == null ? null : new Object[]{id}))) {
            while (cursor.moveToNext()) {
                // The constructor takes only id, departure and arrival, so lastSeen is set
                // afterwards. Its column is NOT NULL, so getLong always reads a stored number.
                ConnectionPushAbo abo = new ConnectionPushAbo(cursor.getString(0), cursor.getString(1), cursor.getString(2));
                abo.lastSeen = cursor.getLong(3);
                abos.add(abo);
            }
        }
        return abos;
    }

    /** Stores a subscription; one with the same id stays as it is. */
    public void insertConnectionAbo(ConnectionPushAbo abo) {
        // OR IGNORE leaves an existing row untouched, including its lastSeen and
        // subscribedChannelIds. A new row gets lastSeen 0 from the column default and no channels.
        database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT OR IGNORE INTO `connection_abo` (`id`,`departure`,`arrival`) VALUES (?,?,?)", new Object[]{abo.getId(), abo.departure, abo.arrival});
    }

    public void setLastSeen(String aboId, long time) {
        // An aboId with no row changes nothing and raises no error.
        database.getOpenHelper().getWritableDatabase().execSQL(
                "UPDATE `connection_abo` SET `lastSeen` = ? WHERE `id` = ?", new Object[]{time, aboId});
    }

    /** The channel ids (comma-separated) the subscriptions are subscribed to, "" for none. */
    public String getSubscribedChannels() {
        // Any row that has channels can answer. Without ORDER BY, LIMIT 1 returns whichever such
        // row SQLite meets first, and when there is no such row the result is the empty string.
        try (Cursor cursor = database.query(new SimpleSQLiteQuery(
                "SELECT `subscribedChannelIds` FROM `connection_abo` WHERE `subscribedChannelIds` IS NOT NULL LIMIT 1"))) {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        }
    }

    /** Sets the subscribed channel ids (comma-separated) of the subscriptions. */
    public int updateSubscribedChannels(String channelIds) {
        database.assertNotSuspendingTransaction();
        // The statement is bound before the transaction begins. It is released in finally after
        // the transaction ends, so it is returned even when the update throws.
        SupportSQLiteStatement statement = preparedStmtOfUpdateChannels.acquire();
        statement.bindString(1, channelIds);
        database.beginTransaction();
        try {
            int rows = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return rows;
        } finally {
            database.endTransaction();
            preparedStmtOfUpdateChannels.release(statement);
        }
    }
}
