/*
 * Shares one single-thread executor for the whole process. Background tasks run strictly in
 * submission order, and a long task delays all later ones.
 */
package de.talnolor.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ConcurrencyUtils {
    /** Background work runs here, one task after another. */
    public static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private ConcurrencyUtils() {
    }

    public static void runOnBackgroundThread(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }
}
