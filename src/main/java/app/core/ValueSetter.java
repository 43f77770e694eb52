/*
 * Single-method consumer that accepts a value of type S.
 */
package app.core;

public interface ValueSetter<S> {

    void accept(S value);

}
