/*
 * Mediates emergency-contact storage: a lazily created singleton wraps a Room DAO and a bitmap
 * store, exposes all contacts as LiveData from the DAO, and runs every insert, update and delete
 * as a runnable on one executor. Because the executor built by getInstance is single-threaded,
 * those writes run one at a time in submission order, and update and delete remove stored bitmaps
 * before the DAO writes rows.
 */
package app.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.LiveData;
import androidx.room.Room;

import de.talnolor.emergencycontact.storage.room.EmergencyContact;
import de.talnolor.emergencycontact.storage.room.EmergencyContactDatabase;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EmergencyContactRepository {

    public final EmergencyContactDao dao;
    public final BitmapStorage bitmapStorage;
    /**
     * Taken once from dao.getAll() in the constructor, so the same LiveData object is shared by
     * all callers.
     */
    public final LiveData<List<EmergencyContact>> contacts;
    public final Executor executor;

    /**
     * Created by the first getInstance call and reused afterwards; the test constructor does not
     * set it.
     */
    public static EmergencyContactRepository instance;

    @VisibleForTesting
    public EmergencyContactRepository(ExecutorService executor, EmergencyContactDao dao, DefaultBitmapStorage bitmapStorage) {
        this.executor = executor;
        this.dao = dao;
        this.bitmapStorage = bitmapStorage;
        contacts = dao.getAll();
    }

    public static EmergencyContactRepository getInstance(Context context) {
        if (instance == null) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // The database and the type converter are built with the application context rather
            // than the caller's context.
            Context applicationContext = context.getApplicationContext();
            // The database singleton is built only once and shared with any other user of
            // EmergencyContactDatabase.instance.
            if (EmergencyContactDatabase.instance == null) {
                EmergencyContactDatabase.instance = Room.databaseBuilder(applicationContext.getApplicationContext(),
                                EmergencyContactDatabase.class, "emergency_contact_db")
                        .addTypeConverter(new EmergencyContactTypeConverter(applicationContext)).build();
            }
            instance = new EmergencyContactRepository(
                    executor,
                    EmergencyContactDatabase.instance.emergencyContactDao(),
                    BitmapStorageProvider.getInstance()
            );
        }
        return instance;
    }

    public void insert(EmergencyContact... contacts) {
        executor.execute(new InsertContactsRunnable(contacts));
    }

    public void update(EmergencyContact... contacts) {
        executor.execute(new UpdateContactsRunnable(contacts));
    }

    public void delete(EmergencyContact... contacts) {
        executor.execute(new DeleteContactsRunnable(contacts));
    }

    public final class DeleteContactsRunnable implements Runnable {

        @NonNull
        public final EmergencyContact[] contacts;

        public DeleteContactsRunnable(EmergencyContact[] contacts) {
            this.contacts = contacts;
        }

        @Override
        public final void run() {
            for (EmergencyContact contact : contacts) {
                // Each contact's bitmap is deleted by the id it carries, then all rows go in one
                // DAO call.
                bitmapStorage.delete(contact.getBitmapStorageId());
            }
            dao.delete(contacts);
        }
    }

    public final class UpdateContactsRunnable implements Runnable {

        @NonNull
        public final EmergencyContact[] contacts;

        public UpdateContactsRunnable(EmergencyContact[] contacts) {
            this.contacts = contacts;
        }

        @Override
        public final void run() {
            // The bitmap that each stored row names is deleted before the rows are updated, unless
            // the contact still names it.
            for (EmergencyContact contact : contacts) {
                // Reads the id stored for the row now, before dao.update overwrites it; for
                // example stored "a" and new "b" deletes "a", while stored and new both "a" keeps
                // it.
                String storedId = dao.getBitmapStorageId(contact.getId());
                if (!Objects.equals(storedId, contact.getBitmapStorageId())) {
                    bitmapStorage.delete(storedId);
                }
            }
            dao.update(contacts);
        }
    }

    public final class InsertContactsRunnable implements Runnable {

        @NonNull
        public final EmergencyContact[] contacts;

        public InsertContactsRunnable(EmergencyContact[] contacts) {
            this.contacts = contacts;
        }

        @Override
        public final void run() {
            // Insert touches no bitmaps; it only writes rows.
            dao.insert(contacts);
        }
    }

}
