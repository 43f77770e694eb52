package app.core;

/**
 * Context that a ValueMapper maps with.
 */
public interface MappingContext {
}
