package app.core;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import de.rendavia.mticket.di.product.MainComponent;

/**
 * The program's Application: loads the settings and builds the main component at start.
 */
public class MobilityApplication extends Application implements Configuration.Provider {
    private MainComponent mainComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceHolder.load(this);
        PrefsFactory.INSTANCE.setContext(this);
        mainComponent = new MainComponent(this);
    }

    public MainComponent getMainComponent() {
        return mainComponent;
    }

    /** WorkManager starts on first use with this configuration (the manifest has no start-up provider). */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
