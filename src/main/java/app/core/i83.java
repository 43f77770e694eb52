package app.core;

/** A value created on the first get() and kept (Dagger's Lazy). */
public interface i83<T> {
    T get();
}
