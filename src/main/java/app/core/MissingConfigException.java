package app.core;

/**
 * Thrown when no configuration exists for a key.
 */
public final class MissingConfigException extends ConfigurationException {

    public MissingConfigException(String configElement) {
        // E.g. key "x" yields the message "missing configuration for key: x".
        super("missing configuration for key: " + configElement);
    }
}
