/*
 * Computes the factor that scales a width-by-height source to a target size.
 */
package app.core;

import androidx.annotation.Px;

import kotlin.NoWhenBranchMatchedException;

public final class ScaleCalculator {

    public static final ScaleCalculatorCompanion Companion = new ScaleCalculatorCompanion(null);

    /**
     * Mode 1 takes the larger ratio, so the source covers the target; mode 2 takes the smaller, so
     * it fits inside. For example, 200x100 into 100x100 gives 0.5 and 1.0, so mode 1 yields 1.0
     * and mode 2 yields 0.5.
     */
    public static final double computeScale(@Px int width, @Px int height, @Px int targetWidth, @Px int targetHeight, int mode) {
        double widthScale = (double) targetWidth / width;
        double heightScale = (double) targetHeight / height;
        // 0 is not a valid mode
        if (mode == 0) {
            // throw null raises NullPointerException; any mode other than 0, 1 or 2 throws
            // NoWhenBranchMatchedException instead.
            throw null;
        }
        if (mode == 1) {
            return Math.max(widthScale, heightScale);
        }
        if (mode != 2) {
            throw new NoWhenBranchMatchedException();
        }
        return Math.min(widthScale, heightScale);
    }
}
