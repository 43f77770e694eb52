/*
 * Maps a dialog item to its label; every item must be a PushOption, or the cast throws
 * ClassCastException.
 */
package app.core;

import java.util.function.Function;

/** A push dialog choice to its label. */
public final class PushItemLabelMapper implements Function<Object, String> {
    @Override
    public String apply(Object item) {
        return ((PushOption) item).label;
    }
}
