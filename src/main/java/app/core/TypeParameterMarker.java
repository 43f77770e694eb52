package app.core;

/** Marker of a type parameter, as the type checker sees it. */
public interface TypeParameterMarker {
}
