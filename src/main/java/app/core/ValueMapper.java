/*
 * Converts a value of type T to V, given a MappingContext.
 */
package app.core;

public interface ValueMapper<T, V> {
    V apply(T value, MappingContext context);
}
