/*
 * A shared Room statement with one placeholder at index 1. Each run deletes the entitlementMeta
 * rows whose id equals the bound value, and a null binding matches none.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the meta with an id.
 */
public final class DeleteEntitlementStatement extends SharedSQLiteStatement {
    public DeleteEntitlementStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    protected String createQuery() {
        return "DELETE FROM entitlementMeta WHERE id = ?";
    }
}
