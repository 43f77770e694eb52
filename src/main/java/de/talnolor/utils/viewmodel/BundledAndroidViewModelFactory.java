/*
 * Creates view models by reflection. The class must have a public constructor taking exactly an
 * Application and a Bundle, found through getConstructor. The same bundle instance goes to every
 * model this factory makes.
 */
package de.talnolor.utils.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes view models whose constructor takes the application and a bundle (a screen's arguments). */
public class BundledAndroidViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final Bundle bundle;

    public BundledAndroidViewModelFactory(Application application, Bundle bundle) {
        this.application = application;
        this.bundle = bundle;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            return modelClass.getConstructor(Application.class, Bundle.class).newInstance(application, bundle);
        } catch (ReflectiveOperationException e) {
            // A missing constructor, an abstract class and a constructor that throws all surface
            // as IllegalArgumentException, with the cause attached.
            throw new IllegalArgumentException("cannot create " + modelClass, e);
        }
    }
}
