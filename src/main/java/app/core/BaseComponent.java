package app.core;

/**
 * Root of the component types.
 */
public interface BaseComponent {
}
