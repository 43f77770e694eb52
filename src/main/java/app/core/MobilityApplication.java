/*
 * At process start, loads the settings, gives PrefsFactory the application context and builds
 * MainComponent. The push database is built on first request and reused after that.
 */
package app.core;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.work.Configuration;

import de.rendavia.mticket.di.product.MainComponent;
import de.talnolor.data.push.PushDatabase;

/**
 * The program's Application: loads the settings and builds the main component at start.
 */
public class MobilityApplication extends Application implements Configuration.Provider {
    private MainComponent mainComponent;
    private PushDatabase pushDatabase;

    @Override
    public void onCreate() {
        super.onCreate();
        // PreferenceHolder.instance stays null and PrefsFactory.context stays uninitialised until
        // these two lines run, and both come before MainComponent is built.
        PreferenceHolder.load(this);
        PrefsFactory.INSTANCE.setContext(this);
        mainComponent = new MainComponent(this);
    }

    public MainComponent getMainComponent() {
        return mainComponent;
    }

    /** The push messages and subscriptions, one database per application. */
    public synchronized PushDatabase getPushDatabase() {
        if (pushDatabase == null) {
            pushDatabase = Room.databaseBuilder(this, PushDatabase.class, "push.db").build();
        }
        return pushDatabase;
    }

    /** WorkManager starts on first use with this configuration (the manifest has no start-up provider). */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
