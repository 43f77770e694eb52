package de.talnolor.data.push;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The push messages and subscriptions. Room's code for it (PushDatabase_Impl, PushDao with
 * PushEventInsertionAdapter and PushAboChannelsUpdateStatement) is kept as source, so it carries no
 * annotations for room-compiler.
 */
public abstract class PushDatabase extends RoomDatabase {
    private static PushDatabase instance;
    private static Context instanceContext;

    public abstract PushDao pushDao();

    /** One database per application. */
    public static synchronized PushDatabase getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instanceContext != application) {
            instance = Room.databaseBuilder(application, PushDatabase.class, "push.db").build();
            instanceContext = application;
        }
        return instance;
    }
}
