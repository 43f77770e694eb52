/*
 * A Room shared statement that compiles this UPDATE once and reuses it. Callers bind loadingState
 * at index 1 and the id at index 2; an unknown id changes no row.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Sets the loading state of the meta with an id.
 */
public final class UpdateLoadingStateStatement extends SharedSQLiteStatement {
    public UpdateLoadingStateStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    protected String createQuery() {
        return "UPDATE entitlementMeta SET loadingState = ? WHERE id = ?";
    }
}
