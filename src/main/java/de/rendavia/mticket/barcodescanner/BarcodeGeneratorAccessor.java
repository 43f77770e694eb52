/*
 * Turns raw bytes into an Aztec barcode bitmap through ZXing. The bytes are encoded into a module
 * matrix, which is scaled up by a whole-number factor and centered in a matrix at least 800 by
 * 800. That matrix is then painted black on white into an ARGB_8888 bitmap. A lazily created
 * shared instance serves as the QRCodeFeatureProvider implementation.
 */
package de.rendavia.mticket.barcodescanner;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.NonNull;

import de.rendavia.mticket.QRCodeFeatureProvider;
import de.rendavia.mticket.common.LogCat;

import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class BarcodeGeneratorAccessor implements QRCodeFeatureProvider {

    private static final String TAG = BarcodeGeneratorAccessor.class.getSimpleName();
    private static BarcodeGeneratorAccessor sInstance;

    private BarcodeGeneratorAccessor() {
        // do nothing, avoid instantiation
    }

    private static BitMatrix getAztecBitMatrix(byte[] data) {
        LogCat.v(TAG, "getAztecBitMatrix");
        Charset charset = StandardCharsets.ISO_8859_1;
        // Each byte maps to one ISO-8859-1 char and back, so byteData holds the same byte values
        // as data.
        String stringData = new String(data, charset);
        byte[] byteData = stringData.getBytes(charset);

        // The default error-correction percentage and layer count let the encoder pick the symbol
        // size.
        BitMatrix matrix = Encoder.encode(byteData, Encoder.DEFAULT_EC_PERCENT, Encoder.DEFAULT_AZTEC_LAYERS).getMatrix();
        if (matrix == null) {
            throw new IllegalStateException();
        }

        final int MIN_VALID_DIMENSION = 800;

        final int originalWidth = matrix.getWidth();
        final int newWidth = Math.max(MIN_VALID_DIMENSION, originalWidth);
        final int originalHeight = matrix.getHeight();
        final int newHeight = Math.max(MIN_VALID_DIMENSION, originalHeight);

        // Integer division gives a whole-number scale. Example: a 27-module code gives newWidth
        // 800 and scale 800 / 27 = 29, so the code covers 783 pixels and leaves 17 of padding, 8
        // on the left and 9 on the right. A code wider than 800 keeps its size with scale 1.
        final int scaleWidth = newWidth / originalWidth;
        final int scaleHeight = newHeight / originalHeight;
        // The smaller factor keeps modules square and keeps the scaled code inside both
        // dimensions.
        final int scaleFactor = Math.min(scaleWidth, scaleHeight);

        int padWidth = newWidth - originalWidth * scaleFactor;
        int padHeight = newHeight - originalHeight * scaleFactor;

        // Center the scaled code within the enlarged matrix
        int leftPadding = padWidth / 2;
        int topPadding = padHeight / 2;

        BitMatrix paddedMatrix = new BitMatrix(newWidth, newHeight);
        for (int y = 0, paddedY = topPadding; y < originalHeight; paddedY += scaleFactor, y++) {
            for (int x = 0, paddedX = leftPadding; x < originalWidth; paddedX += scaleFactor, x++) {
                if (matrix.get(x, y)) {
                    // Each set module becomes a filled block of scaleFactor by scaleFactor at its
                    // scaled position; unset modules stay as background.
                    paddedMatrix.setRegion(paddedX, paddedY, scaleFactor, scaleFactor);
                }
            }
        }

        return paddedMatrix;
    }

    /**
     * Builds one row-major pixel array, with set bits black and clear bits white, and hands it to
     * the bitmap in a single setPixels call.
     */
    private static Bitmap getBarcodeBitmap(final BitMatrix matrix) {
        LogCat.v(TAG, "getBarcodeBitmap");
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static BarcodeGeneratorAccessor getInstance() {
        if (sInstance == null) {
            sInstance = new BarcodeGeneratorAccessor();
        }
        return sInstance;
    }

    @NonNull
    @Override
    public Bitmap getAztecBarcodeBitmap(byte[] data) {
        BitMatrix matrix = getAztecBitMatrix(data);
        return getBarcodeBitmap(matrix);
    }
}
