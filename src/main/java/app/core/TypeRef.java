package app.core;

/** A type, as an upper bound names it. */
public interface TypeRef {
}
