/*
 * Keeps one eager instance, reachable only through getInstance because the constructor is private.
 * loadPersistentData returns at once without touching the Context or the backend, so calling it
 * has no effect.
 */
package de.rendavia.mticket.debug;

import android.content.Context;

import de.rendavia.mticket.backend.structure.Backend;

/**
 * Debug settings that override a backend's configuration. This program has no debug screen that
 * stores any, so loading finds none and the backend stays as configured.
 */
public final class DebugBackendAccessor {
    private static final DebugBackendAccessor INSTANCE = new DebugBackendAccessor();

    private DebugBackendAccessor() {
    }

    public static DebugBackendAccessor getInstance() {
        return INSTANCE;
    }

    public void loadPersistentData(Context context, Backend backend) {
    }
}
