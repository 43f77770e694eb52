/*
 * Lets a class or type parameter give its type constructor.
 */
package app.core;

/** A class or type parameter that a type can name. */
public interface ClassifierRef {
    TypeConstructorRef getConstructor();
}
