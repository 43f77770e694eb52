/*
 * Holds the shared preferences wrapper it is given; MainComponent builds a new one on each
 * request.
 */
package de.rendavia.mticket.database.migration;

import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper;

public class LegacyMigrations {
    final SharedPrefsWrapper sharedPrefs;

    public LegacyMigrations(SharedPrefsWrapper sharedPrefs) {
        this.sharedPrefs = sharedPrefs;
    }
}
