/* STAND-IN for the Motics SDK (de.incloud.etmo.api), which is not available: a small local replacement with the members this app calls. */
package de.incloud.etmo.api;

/** Data with the signature over it and the certificate of the signing device. */
public class SignedObject {
    private final byte[] data;
    private final String certificate;

    public SignedObject(byte[] data, String certificate) {
        this.data = data;
        this.certificate = certificate;
    }
}
