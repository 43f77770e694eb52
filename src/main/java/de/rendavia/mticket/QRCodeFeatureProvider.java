/*
 * Implementations turn ticket bytes into an Aztec barcode bitmap, declared non-null.
 */
package de.rendavia.mticket;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/** Draws ticket barcodes. */
public interface QRCodeFeatureProvider {
    @NonNull
    Bitmap getAztecBarcodeBitmap(byte[] data);
}
