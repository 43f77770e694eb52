/*
 * Room compiles this parameterless DELETE once and lends it out through acquire and release.
 * Running it empties entitlementMeta; on an empty table it changes nothing.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes every entitlement meta.
 */
public final class DeleteAllMetaStatement extends SharedSQLiteStatement {
    public DeleteAllMetaStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    protected String createQuery() {
        return "DELETE FROM entitlementMeta";
    }
}
