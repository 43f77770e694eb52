/*
 * Supplies the single emergency_contact table, names the type converter its dao needs and builds
 * one EmergencyContactDao_Impl on the first request.
 */
package de.talnolor.emergencycontact.storage.room;

import app.core.EmergencyContactDao;
import app.core.EmergencyContactDao_Impl;
import app.core.EmergencyContactTypeConverter;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The implementation Room's builder loads for EmergencyContactDatabase.
 */
public final class EmergencyContactDatabase_Impl extends EmergencyContactDatabase {
    private static final String[] TABLES = {"emergency_contact"};
    private volatile EmergencyContactDao emergencyContactDao;

    @Override
    protected String[] tableNames() {
        return TABLES;
    }

    @Override
    protected String[] createStatements() {
        // The id column is an AUTOINCREMENT key. contactUri is plain TEXT, so a Uri must pass
        // through a converter on its way in and out.
        return new String[]{"CREATE TABLE IF NOT EXISTS `emergency_contact` (`id` INTEGER PRIMARY KEY AUTOINCREMENT "
                + "NOT NULL, `name` TEXT, `phoneNumber` TEXT, `contactUri` TEXT, `bitmapStorageId` TEXT)"};
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Room reads this map to learn which converter instances each dao uses;
        // EmergencyContactDao needs EmergencyContactTypeConverter.
        return Collections.singletonMap(EmergencyContactDao.class,
                Collections.singletonList(EmergencyContactTypeConverter.class));
    }

    @Override
    public EmergencyContactDao emergencyContactDao() {
        // Builds the dao lazily with the same double-checked locking as the other databases.
        if (emergencyContactDao == null) {
            synchronized (this) {
                if (emergencyContactDao == null) {
                    emergencyContactDao = new EmergencyContactDao_Impl(this);
                }
            }
        }
        return emergencyContactDao;
    }
}
