/*
 * Factory.create binds the creator map to one owner, and AbstractSavedStateViewModelFactory then
 * calls create with a handle restored for that owner.
 */
package de.rendavia.mticket.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;
import java.util.function.Function;

/** Creates the shop's view models that keep a SavedStateHandle, each through its own factory. */
public class MobileShopViewModelSavedStateHandleFactory extends AbstractSavedStateViewModelFactory {
    private final Map<Class<?>, Function<SavedStateHandle, ViewModel>> creators;

    MobileShopViewModelSavedStateHandleFactory(SavedStateRegistryOwner owner, Map<Class<?>, Function<SavedStateHandle, ViewModel>> creators) {
        // With null default arguments, a new handle starts empty unless saved state is restored.
        super(owner, null);
        this.creators = creators;
    }

    @NonNull
    @Override
    protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle handle) {
        // Lookup is by exact class: a class missing from creators makes get return null and the
        // call throw NullPointerException, and cast throws ClassCastException if the creator
        // returns another type.
        return modelClass.cast(creators.get(modelClass).apply(handle));
    }

    public static class Factory {
        private final Map<Class<?>, Function<SavedStateHandle, ViewModel>> creators;

        public Factory(Map<Class<?>, Function<SavedStateHandle, ViewModel>> creators) {
            this.creators = creators;
        }

        public MobileShopViewModelSavedStateHandleFactory create(SavedStateRegistryOwner owner) {
            return new MobileShopViewModelSavedStateHandleFactory(owner, creators);
        }
    }
}
