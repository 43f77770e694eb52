/*
 * Wraps streams for segmented authenticated encryption; decryption must get the same extra AAD
 * that encryption used, or authentication fails.
 */
package app.core;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

/** Encrypts and decrypts streams segment by segment, each stream bound to its extra AAD. */
public interface StreamingCipher {
    OutputStream newEncryptingStream(FileOutputStream out, byte[] extraAad) throws IOException, GeneralSecurityException;

    InputStream newDecryptingStream(InputStream in, byte[] extraAad);
}
