/* STAND-IN for the Motics SDK (de.incloud.etmo.api), which is not available: a small local replacement with the members this app calls. */
package de.incloud.etmo.api.error;

public class MoticsError {
    public enum Name {
        NOT_REGISTERED,
        ORGANISATION_NOT_SUPPORTED
    }

    private final int errorCode;
    private final Name name;

    public MoticsError(int errorCode, Name name) {
        this.errorCode = errorCode;
        this.name = name;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Name getName() {
        return name;
    }
}
