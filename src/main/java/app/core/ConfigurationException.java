package app.core;

/**
 * Thrown when the configuration does not hold what is asked of it.
 */
public class ConfigurationException extends RuntimeException {

    public ConfigurationException(String message) {
        super(message);
    }
}
