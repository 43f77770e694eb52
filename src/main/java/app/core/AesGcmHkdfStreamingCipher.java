/*
 * Describes and decrypts tink's AES-GCM-HKDF streaming ciphertext. The constructor builds one tink
 * AesGcmHkdfStreaming from the key material, and its sizes feed getHeaderLength and
 * getSegmentSize. getHkdfFactory derives keys from a private copy of the same material. Each
 * createSegmentDecrypter call yields a new tink decrypter, which must be initialised with the
 * header before any segment is decrypted.
 */
package app.core;

import com.google.crypto.tink.subtle.AesGcmHkdfStreaming;
import com.google.crypto.tink.subtle.Hkdf;
import com.google.crypto.tink.subtle.StreamSegmentDecrypter;

import java.security.GeneralSecurityException;

/**
 * AES-GCM segments under a key that HKDF-SHA256 derives per stream: tink's AesGcmHkdfStreaming
 * layout (header: its length, the salt, a 7-byte nonce prefix), whose decryption is tink's.
 */
public final class AesGcmHkdfStreamingCipher extends AbstractStreamingCipher {
    private static final String HKDF_ALGORITHM = "HmacSha256";
    private static final int NONCE_PREFIX_SIZE = 7;

    private final byte[] keyMaterial;
    private final int keySize;
    private final AesGcmHkdfStreaming streaming;

    public AesGcmHkdfStreamingCipher(byte[] keyMaterial, int keySize, int segmentSize) throws GeneralSecurityException {
        // Cloned so that later changes to the caller's array do not alter the keys derived in
        // getHkdfFactory.
        this.keyMaterial = keyMaterial.clone();
        this.keySize = keySize;
        this.streaming = new AesGcmHkdfStreaming(keyMaterial, HKDF_ALGORITHM, keySize, segmentSize, 0);
    }

    @Override
    public int getHeaderLength() {
        // One length byte, a salt as long as the key, and the nonce prefix. A 16-byte key gives 1
        // + 16 + 7 = 24 bytes.
        return 1 + keySize + NONCE_PREFIX_SIZE;
    }

    @Override
    public HkdfFactory getHkdfFactory() {
        // Derives keySize bytes by HMAC-SHA256 HKDF from the key material, with the given salt and
        // with extraAad as the info input.
        return (salt, extraAad) -> Hkdf.computeHkdf(HKDF_ALGORITHM, keyMaterial, salt, extraAad, keySize);
    }

    @Override
    public int getNonceSize() {
        // A 12-byte nonce per segment, the size GCM uses.
        return 12;
    }

    @Override
    public int getSegmentSize() {
        return streaming.getCiphertextSegmentSize();
    }

    @Override
    public int getTagSize() {
        // The full 16-byte GCM tag that each segment carries.
        return 16;
    }

    @Override
    public SegmentDecrypter createSegmentDecrypter(byte[] aad) throws GeneralSecurityException {
        StreamSegmentDecrypter decrypter = streaming.newStreamSegmentDecrypter();
        return new SegmentDecrypter() {
            @Override
            public void init(java.nio.ByteBuffer header) throws GeneralSecurityException {
                // Reads the header and binds the given aad. This must run before any
                // decryptSegment call.
                decrypter.init(header, aad);
            }

            @Override
            public void decryptSegment(java.nio.ByteBuffer ciphertext, int segmentNr, boolean isLastSegment,
                    java.nio.ByteBuffer plaintext) throws GeneralSecurityException {
                decrypter.decryptSegment(ciphertext, segmentNr, isLastSegment, plaintext);
            }
        };
    }
}
