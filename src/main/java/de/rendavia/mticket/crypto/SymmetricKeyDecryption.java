/*
 * Both static methods throw SecurityException on every call, whatever the arguments. The exception
 * is unchecked, so callers compile without a catch and must handle it wherever a failed key lookup
 * or decryption has to be survived.
 */
package de.rendavia.mticket.crypto;

import android.content.Context;

/**
 * STAND-IN: the decryption of the app's own encrypted resources (the licences file with the
 * backend list). Its key and cipher are not part of this program, so it always refuses: no key is
 * given out and nothing is decrypted.
 */
public final class SymmetricKeyDecryption {
    private SymmetricKeyDecryption() {
    }

    public static byte[] getAESKeyForLicensesFile(Context context) {
        throw new SecurityException("no key for the licences file");
    }

    public static byte[] decrypt(byte[] data, byte[] key) {
        throw new SecurityException("licences file decryption refused");
    }
}
