/*
 * Per-stream decryption contract: one header call, then one call per segment.
 */
package app.core;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

/** Decrypts the segments of one stream, after init has read the stream's header. */
public interface SegmentDecrypter {
    void init(ByteBuffer header) throws GeneralSecurityException;

    /**
     * Each segment is decrypted into the given plaintext buffer and is told its number and whether
     * it is the last.
     */
    void decryptSegment(ByteBuffer ciphertext, int segmentNr, boolean isLastSegment, ByteBuffer plaintext)
            throws GeneralSecurityException;
}
