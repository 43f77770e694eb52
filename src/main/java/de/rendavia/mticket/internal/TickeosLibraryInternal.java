/*
 * Keeps one DatabaseProvider for the application in static fields. init builds a new provider only
 * when the application context differs from the stored one, and getDatabaseProvider calls init
 * first, so callers need no separate set-up. Both methods are synchronized, so concurrent first
 * calls create one provider.
 */
package de.rendavia.mticket.internal;

import android.content.Context;

import de.rendavia.mticket.database.DatabaseProvider;

/**
 * Start-up of the ticket library inside the app: opens its database for the application.
 */
public final class TickeosLibraryInternal {
    private static DatabaseProvider databaseProvider;
    private static Context applicationContext;

    private TickeosLibraryInternal() {
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        // Compared by identity: repeated calls from the same application keep the existing
        // provider.
        if (applicationContext != app) {
            applicationContext = app;
            databaseProvider = new DatabaseProvider(app);
        }
    }

    public static synchronized DatabaseProvider getDatabaseProvider(Context context) {
        init(context);
        return databaseProvider;
    }
}
