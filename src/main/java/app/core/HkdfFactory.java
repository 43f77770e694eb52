/*
 * Derives a key from the salt and the extra AAD; a failure throws GeneralSecurityException.
 */
package app.core;

import java.security.GeneralSecurityException;

/** Derives a stream's key from the salt in its header and the stream's extra AAD. */
public interface HkdfFactory {
    byte[] deriveKey(byte[] salt, byte[] extraAad) throws GeneralSecurityException;
}
