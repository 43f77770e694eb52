/*
 * Declares the push database's one dao and gets the instance that the application object holds.
 */
package de.talnolor.data.push;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.core.MobilityApplication;

/**
 * The push messages and subscriptions. Room's code for it (PushDatabase_Impl, PushDao with
 * PushEventInsertionAdapter and PushAboChannelsUpdateStatement) is kept as source, so it carries no
 * annotations for room-compiler.
 */
public abstract class PushDatabase extends RoomDatabase {
    public abstract PushDao pushDao();

    /** The application's one database. */
    public static PushDatabase getInstance(Context context) {
        // The application context must be a MobilityApplication; any other class fails the cast
        // with a ClassCastException.
        return ((MobilityApplication) context.getApplicationContext()).getPushDatabase();
    }
}
