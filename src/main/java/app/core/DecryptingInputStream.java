/*
 * Decrypts a ciphertext stream lazily: read serves the current plaintext buffer and calls
 * readSegment only when that buffer is drained. On first use readSegment reads the header to set
 * up the SegmentDecrypter. Each call then reads one segment with a look-ahead byte and hands the
 * segment, its number and its last flag to the decrypter.
 */
package app.core;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

/**
 * Reads the header, then decrypts one segment at a time. A segment is the last one when no byte
 * follows it; that byte is kept for the next segment.
 */
final class DecryptingInputStream extends FilterInputStream {
    private final AbstractStreamingCipher cipher;
    private final byte[] extraAad;
    private SegmentDecrypter decrypter;
    private ByteBuffer plaintext = ByteBuffer.allocate(0);
    private int segmentNr;
    /**
     * -1 means none; otherwise this holds the look-ahead byte, 0 to 255, read past the previous
     * segment.
     */
    private int carried = -1;
    private boolean ended;

    DecryptingInputStream(AbstractStreamingCipher cipher, InputStream in, byte[] extraAad) {
        super(in);
        this.cipher = cipher;
        this.extraAad = extraAad;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (len == 0) {
            return 0;
        }
        // This loops because a segment can decrypt to nothing, for example an empty last one;
        // ended then makes the next pass return -1.
        while (!plaintext.hasRemaining()) {
            if (ended) {
                return -1;
            }
            readSegment();
        }
        int n = Math.min(len, plaintext.remaining());
        plaintext.get(b, off, n);
        return n;
    }

    private void readSegment() throws IOException {
        try {
            int headerLength = cipher.getHeaderLength();
            if (decrypter == null) {
                byte[] header = new byte[headerLength];
                if (readFully(header, 0) < headerLength) {
                    throw new IOException("Ciphertext too short for its header");
                }
                decrypter = cipher.createSegmentDecrypter(extraAad);
                decrypter.init(ByteBuffer.wrap(header));
            }
            // Segment 0 is shorter by the header. With segment size 100 and header 10 it has 90
            // ciphertext bytes, and later segments have 100.
            int size = cipher.getSegmentSize() - (segmentNr == 0 ? headerLength : 0);
            byte[] segment = new byte[size + 1];
            int start = 0;
            if (carried >= 0) {
                segment[start++] = (byte) carried;
            }
            int length = start + readFully(segment, start);
            // Only a full read of size + 1 bytes shows that more follows. Reading 91 of 91 for
            // segment 0 above means it is not last; reading only 40 bytes makes it the last.
            boolean last = length <= size;
            carried = last ? -1 : segment[size] & 0xff;
            ended = last;
            plaintext = ByteBuffer.allocate(cipher.getSegmentSize());
            decrypter.decryptSegment(ByteBuffer.wrap(segment, 0, Math.min(length, size)), segmentNr++, last, plaintext);
            plaintext.flip();
        } catch (GeneralSecurityException e) {
            // After a failure nothing stays buffered and ended holds, so later reads return -1.
            ended = true;
            plaintext = ByteBuffer.allocate(0);
            throw new IOException(e);
        }
    }

    private int readFully(byte[] buffer, int off) throws IOException {
        int total = 0;
        while (off + total < buffer.length) {
            int r = in.read(buffer, off + total, buffer.length - off - total);
            if (r == -1) {
                break;
            }
            total += r;
        }
        return total;
    }
}
