/*
 * Base for Room databases that build their schema from raw CREATE statements. createOpenHelper
 * wires a version-1 callback that runs those statements when the database is first created. On
 * every open, the callback stores the database and starts invalidation tracking. Subclasses supply
 * only the table names and the statements.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * A Room database made from its tables' CREATE statements: the open helper, invalidation tracker
 * and clearing that the databases' _Impl classes share.
 */
public abstract class SchemaDatabase extends RoomDatabase {

    /** The tables that queries observe and clearAllTables empties. */
    protected abstract String[] tableNames();

    protected abstract String[] createStatements();

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                for (String sql : createStatements()) {
                    // Runs in array order, so an index or trigger must come after the table it
                    // refers to.
                    db.execSQL(sql);
                }
            }

            @Override
            public void onUpgrade(@NonNull SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                mDatabase = db;
                // Without this, observed queries would never learn that a table changed.
                internalInitInvalidationTracker(db);
            }
        };
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, tableNames());
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries are allowed, so
        // clearing belongs in the background.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // One transaction: either every table is emptied or, on failure, none is.
        beginTransaction();
        try {
            for (String table : tableNames()) {
                // Backticks quote the name; with tables a and b, this runs DELETE FROM `a`, then
                // DELETE FROM `b`.
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
