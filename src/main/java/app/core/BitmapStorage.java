package app.core;

/**
 * Where the pictures of emergency contacts are stored, each under its own id.
 */
public interface BitmapStorage {
    /** Deletes the bitmap stored under the id; a null id names none. */
    void delete(String id);
}
