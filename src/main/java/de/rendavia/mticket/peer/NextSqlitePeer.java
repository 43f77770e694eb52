/*
 * Base class for table access. Subclasses supply the table name, columns, row mapping and value
 * filling, and insert and queryList run with them. Both use one DatabaseProvider, by default the
 * library's shared one from TickeosLibraryInternal.
 */
package de.rendavia.mticket.peer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.internal.TickeosLibraryInternal;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the items of one table of the library's SQLite database.
 */
public abstract class NextSqlitePeer<T> {
    private final DatabaseProvider databaseProvider;

    protected NextSqlitePeer(Context context) {
        this(context, TickeosLibraryInternal.getDatabaseProvider(context));
    }

    /**
     * Only the provider is kept; the context is not stored.
     */
    protected NextSqlitePeer(Context context, DatabaseProvider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public DatabaseProvider getDatabaseProvider() {
        return databaseProvider;
    }

    @NonNull
    public abstract String getTableName();

    @NonNull
    public abstract String getPrimaryKeyColumn();

    /**
     * queryList asks for these columns, so createItem sees them at these positions.
     */
    @NonNull
    public abstract String[] getAllColumns();

    public abstract void addConstraints(ContentValues args);

    public abstract String[] appendConstraints(StringBuilder appendTo);

    public abstract String[] appendPrimaryKeyValue(StringBuilder appendTo, T item);

    public abstract String[] appendPrimaryKeyList(@NonNull StringBuilder appendTo, @NonNull List<T> items);

    /**
     * Called once per row, with the cursor already on that row.
     */
    public abstract T createItem(Cursor cursor);

    /**
     * Must put the item's own columns; constraint values are added after this call.
     */
    public abstract void addItemValues(ContentValues contentValues, T item);

    /** Inserts the item; returns its row id, or -1 when the insert failed. */
    public long insert(T item) {
        ContentValues values = new ContentValues();
        // The item's values go in before the constraints, so a constraint column with the same
        // name overwrites the item's value.
        addItemValues(values, item);
        addConstraints(values);
        return databaseProvider.getWritableDatabase().insert(getTableName(), null, values);
    }

    public List<T> queryList(String selection, String[] selectionArgs, String orderBy) {
        List<T> items = new ArrayList<>();
        // A null selection returns all rows, and no matches give an empty list. try-with-resources
        // closes the cursor even if createItem throws.
        try (Cursor cursor = databaseProvider.getReadableDatabase().query(getTableName(), getAllColumns(),
                selection, selectionArgs, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                items.add(createItem(cursor));
            }
        }
        return items;
    }
}
