package app.core;

/** Base of the screens' contracts. */
public interface BaseContract {
}
