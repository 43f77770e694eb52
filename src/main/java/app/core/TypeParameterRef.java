/*
 * Describes a type parameter by its position, variance, bounds and constructor, and may point to a
 * source parameter it was derived from.
 */
package app.core;

import java.util.List;

public interface TypeParameterRef extends ClassifierRef, TypeParameterMarker {
    TypeStorage getTypeStorage();

    boolean isDerived();

    TypeParameterRef getSource();

    @Override
    TypeConstructorRef getConstructor();

    int getIndex();

    List<TypeRef> getUpperBounds();

    TypeVariance getVariance();

    boolean isReified();
}
