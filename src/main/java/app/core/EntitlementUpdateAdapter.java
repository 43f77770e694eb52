/*
 * Rewrites all nineteen columns, id included, from the meta through the insertion adapter's
 * COLUMNS and bindMeta, then binds the id once more for the WHERE clause.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.talnolor.data.ticketing.EntitlementMeta;

/**
 * Updates the row of each given meta, found by its id.
 */
public final class EntitlementUpdateAdapter extends EntityDeletionOrUpdateAdapter<EntitlementMeta> {
    private final EntitlementConverters converters = new EntitlementConverters();

    public EntitlementUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    protected String createQuery() {
        // replace adds " = ?" after every column but the last, which the appended text finishes.
        // "id, sortingIndex" becomes "id = ?, sortingIndex = ?", so the WHERE id is placeholder
        // 20.
        return "UPDATE OR ABORT `entitlementMeta` SET "
                + EntitlementInsertionAdapter.COLUMNS.replace("`,", "` = ?,") + " = ? WHERE `id` = ?";
    }

    @Override
    protected void bind(@NonNull SupportSQLiteStatement statement, EntitlementMeta meta) {
        EntitlementInsertionAdapter.bindMeta(statement, meta, converters);
        // A null id binds NULL, which matches no row.
        if (meta.getId() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, meta.getId());
        }
    }
}
