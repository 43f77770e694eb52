package app.core;

/**
 * A configured value that a LazyHolder gives access to.
 */
public interface ConfigValue {
}
