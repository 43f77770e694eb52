/*
 * Room insertion adapter for PushEvent that binds aboId, received time, message, id and timestamp
 * to the five placeholders in that order. Missing strings or times are bound as NULL, and
 * calendars are first converted to timestamps.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.talnolor.data.PushEvent;
import de.talnolor.data.push.PushDatabase;

public final class PushEventInsertionAdapter extends EntityInsertionAdapter<PushEvent> {
    public PushEventInsertionAdapter(PushDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(@NonNull SupportSQLiteStatement statement, @Nullable PushEvent entity) {
        PushEvent event = entity;
        if (event.getAboId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, event.getAboId());
        }
        // The calendar is converted before binding because a null result needs bindNull instead of
        // bindLong.
        Long received = CalendarConverters.myCalendarToTimestamp(event.getReceived());
        if (received == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, received);
        }
        if (event.getMessage() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, event.getMessage());
        }
        // The id is always bound, and nullif in the query turns 0 into NULL, so 0 stands for no id
        // set.
        statement.bindLong(4, event.getId());
        Long timestamp = CalendarConverters.myCalendarToTimestamp(event.getTimestamp());
        if (timestamp == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, timestamp);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        // INSERT OR REPLACE overwrites a row that clashes on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `push_event` (`aboId`,`received`,`message`,`id`,`timestamp`) VALUES (?,?,?,nullif(?, 0),?)";
    }
}
