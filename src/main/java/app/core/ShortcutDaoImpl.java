/*
 * Room DAO code for the shortcut table. deleteByType runs a delete task in a transaction through
 * Room's coroutine support and uses one shared delete statement.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import de.talnolor.shortcuts.ShortcutType;

import kotlin.coroutines.Continuation;

/**
 * Room's implementation of the shortcut DAO over the shortcut table.
 */
public final class ShortcutDaoImpl {
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteByTypeStatement;

    public ShortcutDaoImpl(@NonNull RoomDatabase database) {
        this.database = database;
        // The shared statement is compiled once and reused across calls, rather than built for
        // each delete.
        this.deleteByTypeStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM shortcut WHERE type = ?";
            }
        };
    }

    /** Deletes every shortcut of the type and gives the number deleted. */
    @SuppressWarnings("unchecked")
    public Object deleteByType(ShortcutType type, Continuation<? super Integer> continuation) {
        // true runs the task inside a transaction; as the Java form of a suspend function, this
        // returns either the count or the coroutine-suspended marker.
        return CoroutinesRoom.execute(database, true, new ShortcutDeleteTask(this, type), continuation);
    }
}
