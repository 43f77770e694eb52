/*
 * Marker interface that adds no members to BaseComponent.
 */
package app.core;

public interface ComponentMarker extends BaseComponent {
}
