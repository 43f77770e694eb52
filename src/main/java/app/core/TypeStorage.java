package app.core;

/** Where the types of a declaration are kept. */
public interface TypeStorage {
}
