/*
 * Contract for an object that reports initialization and exposes a ConfigValue.
 */
package app.core;

public interface LazyHolder {

    boolean isInitialized();
    ConfigValue getConfigValue();

}
