/*
 * The constructor writes the header and derives a per-stream AES key from the new salt and
 * extraAad through the cipher's HKDF factory. write collects plaintext and seals it once the
 * buffer is full. close seals the rest as the last segment and closes the wrapped stream.
 * segmentNr numbers the segments in the order they are sealed.
 */
package app.core;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Writes the header (its length, a random salt and nonce prefix), then the plaintext in segments,
 * each sealed with AES-GCM under the nonce prefix, the segment number and a last-segment flag.
 * The header takes its room from the first segment.
 */
final class EncryptingOutputStream extends FilterOutputStream {
    private final AbstractStreamingCipher cipher;
    private final SecretKeySpec key;
    private final byte[] noncePrefix;
    private final ByteBuffer plaintext;
    private int segmentNr;
    private boolean closed;

    EncryptingOutputStream(AbstractStreamingCipher cipher, OutputStream out, byte[] extraAad)
            throws IOException, GeneralSecurityException {
        super(out);
        this.cipher = cipher;
        SecureRandom random = new SecureRandom();
        int headerLength = cipher.getHeaderLength();
        // The nonce ends in a 4-byte segment number and a 1-byte last flag, which leaves nonceSize
        // - 5 bytes for the random prefix.
        noncePrefix = new byte[cipher.getNonceSize() - 5];
        // The header is the length byte, the salt and the prefix. For example, header 24 and nonce
        // 12 give a prefix of 7 and a salt of 16.
        byte[] salt = new byte[headerLength - 1 - noncePrefix.length];
        random.nextBytes(salt);
        random.nextBytes(noncePrefix);
        key = new SecretKeySpec(cipher.getHkdfFactory().deriveKey(salt, extraAad), "AES");
        out.write(headerLength);
        out.write(salt);
        out.write(noncePrefix);
        // Capacity leaves room for the tag, so a full segment's ciphertext is exactly segmentSize.
        // Size 100 and tag 16 give 84 bytes.
        plaintext = ByteBuffer.allocate(cipher.getSegmentSize() - cipher.getTagSize());
        // With a header of 10 the first segment holds 74 bytes, and 10 + 74 + 16 makes 100 again.
        // clear() in sealSegment restores the full limit.
        plaintext.limit(plaintext.capacity() - headerLength);
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[] {(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        while (len > 0) {
            // A full segment is sealed only once more data comes, so the last one is known at close.
            if (!plaintext.hasRemaining()) {
                sealSegment(false);
            }
            int n = Math.min(len, plaintext.remaining());
            plaintext.put(b, off, n);
            off += n;
            len -= n;
        }
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        // The last segment is sealed even when empty, so a closed stream always ends in a segment
        // flagged as last.
        sealSegment(true);
        out.close();
    }

    private void sealSegment(boolean last) throws IOException {
        plaintext.flip();
        try {
            ByteBuffer nonce = ByteBuffer.allocate(cipher.getNonceSize());
            // ByteBuffer writes the int big-endian, and the prefix plus 4 plus 1 fills the nonce
            // exactly.
            nonce.put(noncePrefix).putInt(segmentNr++).put((byte) (last ? 1 : 0));
            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(8 * cipher.getTagSize(), nonce.array()));
            out.write(aes.doFinal(plaintext.array(), 0, plaintext.limit()));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        plaintext.clear();
    }
}
