/*
 * Holds an atomic reference to a resource handle, so the handle can be set or swapped from another
 * thread.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Closes the handle that its reference holds when it is closed.
 */
public final class ReferenceCloseable extends FutureCloseable {
    public final AtomicReference<ResourceHandle> reference;

    public ReferenceCloseable(AtomicReference<ResourceHandle> reference) {
        this.reference = reference;
    }
}
