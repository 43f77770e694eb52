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

    void delete(EmergencyContact... contacts);
}
