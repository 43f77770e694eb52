/*
 * IN and OUT mark contravariant and covariant use; INVARIANT neither.
 */
package app.core;

/** Variance of a type parameter or argument. */
public enum TypeVariance {
    INVARIANT, IN, OUT
}
