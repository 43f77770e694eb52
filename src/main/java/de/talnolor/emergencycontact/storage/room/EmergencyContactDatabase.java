/*
 * Declares the emergency-contact database with its dao. The static instance field stays null until
 * some code assigns it.
 */
package de.talnolor.emergencycontact.storage.room;

import app.core.EmergencyContactDao;
import app.core.SchemaDatabase;

/**
 * The Room database of emergency contacts, shared through {@link #instance}.
 */
public abstract class EmergencyContactDatabase extends SchemaDatabase {
    public static EmergencyContactDatabase instance;

    public abstract EmergencyContactDao emergencyContactDao();
}
