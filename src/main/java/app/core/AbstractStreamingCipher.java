/*
 * Defines the contract for a segmented streaming cipher: subclasses give the header length, the
 * nonce, segment and tag sizes, a key-derivation factory and a segment decrypter, while the two
 * final methods only wrap streams around this instance.
 */
package app.core;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

public abstract class AbstractStreamingCipher implements StreamingCipher {

  public abstract int getHeaderLength();

  public abstract HkdfFactory getHkdfFactory();

  public abstract int getNonceSize();

  public abstract int getSegmentSize();

  public abstract int getTagSize();

  public abstract SegmentDecrypter createSegmentDecrypter(byte[] aad) throws GeneralSecurityException;

  @Override
  public final OutputStream newEncryptingStream(FileOutputStream out, byte[] extraAad)
      throws IOException, GeneralSecurityException {
    return new EncryptingOutputStream(this, out, extraAad);
  }

  @Override
  public final InputStream newDecryptingStream(InputStream in, byte[] extraAad) {
    // Builds the decrypting stream without checked exceptions; unlike the encrypting path, this
    // method declares none.
    return new DecryptingInputStream(this, in, extraAad);
  }
}
