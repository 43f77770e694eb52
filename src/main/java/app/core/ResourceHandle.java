package app.core;

import java.io.Closeable;

/**
 * A resource that is released by closing it.
 */
public interface ResourceHandle extends Closeable {
}
