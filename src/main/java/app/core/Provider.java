/*
 * Redeclares get from javax.inject.Provider, so implementations share one typed supplier method.
 */
package app.core;

public interface Provider<T> extends javax.inject.Provider<T> {
    T get();
}
