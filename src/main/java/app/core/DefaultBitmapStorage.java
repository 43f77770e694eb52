/*
 * Maps an id to a file directly inside directory. delete ignores a null id, and for a missing file
 * File.delete just returns false, a result that is dropped.
 */
package app.core;

import java.io.File;

/**
 * Keeps each bitmap as a file in one directory, named by its id.
 */
public final class DefaultBitmapStorage implements BitmapStorage {
    public final File directory;

    public DefaultBitmapStorage(File directory) {
        this.directory = directory;
    }

    @Override
    public void delete(String id) {
        if (id != null) {
            new File(directory, id).delete();
        }
    }
}
