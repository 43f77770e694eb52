/*
 * Implements the emergency-contact DAO by hand on a RoomDatabase. Three entity adapters hold the
 * insert, update and delete SQL, and each write runs its whole batch in one transaction. getAll
 * and getBitmapStorageId build their queries directly. bindContact fills the five columns that
 * insert and update share, so the update adapter only adds the WHERE id at index 6. All Uri text
 * goes through the converter the database holds.
 */
package app.core;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.talnolor.emergencycontact.storage.room.EmergencyContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Room's implementation of EmergencyContactDao over the emergency_contact table.
 */
public final class EmergencyContactDao_Impl implements EmergencyContactDao {
    private final RoomDatabase database;
    private final EmergencyContactTypeConverter converter;
    private final EntityInsertionAdapter<EmergencyContact> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<EmergencyContact> updateAdapter;
    private final EntityDeletionOrUpdateAdapter<EmergencyContact> deletionAdapter;

    public EmergencyContactDao_Impl(@NonNull RoomDatabase database) {
        this.database = database;
        // The converter is fetched once from the database and reused by every bind and read of
        // contactUri.
        this.converter = database.getTypeConverter(EmergencyContactTypeConverter.class);
        this.insertionAdapter = new EntityInsertionAdapter<EmergencyContact>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // nullif(?, 0) stores NULL for an id of 0 and keeps any other id, so 7 stays 7. An
                // INTEGER PRIMARY KEY column assigns a fresh rowid in place of NULL. OR ABORT
                // fails the statement on a clash.
                return "INSERT OR ABORT INTO `emergency_contact` (`id`,`name`,`phoneNumber`,`contactUri`,"
                        + "`bitmapStorageId`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, EmergencyContact contact) {
                bindContact(statement, contact);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<EmergencyContact>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // The SET list also writes id, bound at index 1 to the same value as the WHERE id
                // at index 6, so the row keeps its key.
                return "UPDATE OR ABORT `emergency_contact` SET `id` = ?,`name` = ?,`phoneNumber` = ?,"
                        + "`contactUri` = ?,`bitmapStorageId` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, EmergencyContact contact) {
                bindContact(statement, contact);
                // A contact whose id has no row updates nothing and raises no error.
                statement.bindLong(6, contact.getId());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<EmergencyContact>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `emergency_contact` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, EmergencyContact contact) {
                statement.bindLong(1, contact.getId());
            }
        };
    }

    private void bindContact(SupportSQLiteStatement statement, EmergencyContact contact) {
        String[] texts = {contact.getName(), contact.getPhoneNumber(), converter.uriToString(contact.getContactUri()),
                contact.getBitmapStorageId()};
        statement.bindLong(1, contact.getId());
        // texts[i] goes to placeholder i + 2, right after the id: name lands at 2 and
        // bitmapStorageId, texts[3], at 5. A null text binds SQL NULL.
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] == null) {
                statement.bindNull(i + 2);
            } else {
                statement.bindString(i + 2, texts[i]);
            }
        }
    }

    @Override
    public LiveData<List<EmergencyContact>> getAll() {
        // The query is acquired once, outside the callable, so every recomputation of the LiveData
        // reuses the same zero-argument query.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM emergency_contact", 0);
        // Room reruns the callable whenever emergency_contact changes. false means the query does
        // not run inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"emergency_contact"}, false, () -> {
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                // Indexes are looked up by name because of SELECT *; a missing column throws
                // instead of reading the wrong one.
                int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int phoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
                int contactUri = CursorUtil.getColumnIndexOrThrow(cursor, "contactUri");
                int bitmapStorageId = CursorUtil.getColumnIndexOrThrow(cursor, "bitmapStorageId");
                List<EmergencyContact> contacts = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    contacts.add(new EmergencyContact(cursor.getLong(id), cursor.getString(name),
                            cursor.getString(phoneNumber), converter.stringToUri(cursor.getString(contactUri)),
                            cursor.getString(bitmapStorageId)));
                }
                return contacts;
            } finally {
                cursor.close();
            }
        });
    }

    @Override
    public String getBitmapStorageId(long id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT bitmapStorageId FROM emergency_contact WHERE id = ?", 1);
        query.bindLong(1, id);
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // null means either there is no row with this id or the row's bitmapStorageId is NULL.
            // Only the first row is read.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insert(EmergencyContact... contacts) {
        // If any insert throws, for example on an id clash under OR ABORT, the transaction is
        // never marked successful and the whole batch rolls back.
        database.runInTransaction(() -> insertionAdapter.insert(contacts));
    }

    @Override
    public void update(EmergencyContact... contacts) {
        database.runInTransaction(() -> updateAdapter.handleMultiple(contacts));
    }

    @Override
    public void delete(EmergencyContact... contacts) {
        database.runInTransaction(() -> deletionAdapter.handleMultiple(contacts));
    }
}
