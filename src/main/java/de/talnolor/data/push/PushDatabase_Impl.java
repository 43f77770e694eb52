/*
 * Creates the push_event and connection_abo tables at schema version 1, registers both with Room's
 * invalidation tracker and lazily builds a single PushDao. RoomOpenHelper calls the delegate:
 * createAllTables for a new database and onOpen on every open.
 */
package de.talnolor.data.push;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/** Room's implementation of PushDatabase, kept as source (no room-compiler runs). */
public final class PushDatabase_Impl extends PushDatabase {
    /**
     * The hash is stored in room_master_table when the tables are created and is passed as both
     * the identity hash and the legacy hash. Room refuses to open a database whose stored hash
     * differs.
     */
    private static final String IDENTITY_HASH = "7f1c2e0a9b3d4c5e6f708192a3b4c5d6";
    private volatile PushDao pushDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // AUTOINCREMENT stops SQLite from handing out an id again after its row is
                // deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `push_event` (`aboId` TEXT, `received` INTEGER, `message` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp` INTEGER)");
                // The DEFAULT 0 is what gives lastSeen a value in rows from insertConnectionAbo,
                // which leaves that column out.
                db.execSQL("CREATE TABLE IF NOT EXISTS `connection_abo` (`id` TEXT NOT NULL, `departure` TEXT, `arrival` TEXT, `subscribedChannelIds` TEXT, `lastSeen` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `push_event`");
                db.execSQL("DROP TABLE IF EXISTS `connection_abo`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Both steps run on every open: the connection is kept first, then the tracker
                // installs its change tracking on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "push_event", "connection_abo");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // DELETE keeps the tables. sqlite_sequence still holds push_event's counter, so new event
        // ids continue after the removed ones.
        db.execSQL("DELETE FROM `push_event`");
        db.execSQL("DELETE FROM `connection_abo`");
    }

    @Override
    public PushDao pushDao() {
        // Double-checked locking. The volatile field makes a dao built by one thread visible,
        // fully built, to the others.
        if (pushDao == null) {
            synchronized (this) {
                if (pushDao == null) {
                    pushDao = new PushDao(this);
                }
            }
        }
        return pushDao;
    }
}
