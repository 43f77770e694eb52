/*
 * A shared Room statement whose one placeholder, at index 1, takes the entitlement id. Each run
 * deletes every entitlementContent row whose entitlementId matches, or none if no row does.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the content of the entitlement with an id.
 */
public final class DeleteContentStatement extends SharedSQLiteStatement {
    public DeleteContentStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    protected String createQuery() {
        return "DELETE FROM entitlementContent WHERE entitlementId = ?";
    }
}
