/*
 * DAO contract for emergency contacts. getAll yields a LiveData list that Room refreshes on table
 * changes, the varargs writes take any number of contacts in one call, and getBitmapStorageId
 * reads a single column.
 */
package app.core;

import androidx.lifecycle.LiveData;

import de.talnolor.emergencycontact.storage.room.EmergencyContact;

import java.util.List;

/**
 * Access to the emergency contacts. The writes block: call them off the main thread.
 */
public interface EmergencyContactDao {
    LiveData<List<EmergencyContact>> getAll();

    void insert(EmergencyContact... contacts);

    void update(EmergencyContact... contacts);

    /** The picture id that the stored row with this id names, or null. */
    String getBitmapStorageId(long id);

    void delete(EmergencyContact... contacts);
}
