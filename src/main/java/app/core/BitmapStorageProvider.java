/*
 * Lazily creates one DefaultBitmapStorage over a bitmaps directory inside the app's files
 * directory.
 */
package app.core;

import java.io.File;

/**
 * Gives the app's one bitmap storage, in the app's files directory.
 */
public final class BitmapStorageProvider {
    private static DefaultBitmapStorage instance;

    private BitmapStorageProvider() {}

    /**
     * synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized DefaultBitmapStorage getInstance() {
        if (instance == null) {
            instance = new DefaultBitmapStorage(new File(PrefsFactory.INSTANCE.getContext().getFilesDir(), "bitmaps"));
        }
        return instance;
    }
}
