package app.core;

/** The constructor of a type: its class or type parameter without arguments. */
public interface TypeConstructorRef {
}
