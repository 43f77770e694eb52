package app.core;

import android.app.Application;

import de.rendavia.mticket.di.product.MainComponent;

/**
 * The program's Application: loads the settings and builds the main component at start.
 */
public class MobilityApplication extends Application {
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
}
