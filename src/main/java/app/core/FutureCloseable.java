/*
 * close casts this instance to ReferenceCloseable and closes whatever object its reference
 * currently returns.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;

public abstract class FutureCloseable implements Closeable {
    @Override
    public final void close() throws IOException {
        ((ReferenceCloseable) this).reference.get().close();
    }
}
