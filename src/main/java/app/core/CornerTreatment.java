/*
 * Corner shapes for an outline. Each subclass writes one corner into a ShapePath, and
 * interpolation scales the size: 0 shrinks the corner to its point and 1 gives the full size.
 * Rounded traces an arc of that radius, while Cut joins the two edge points with one straight
 * line.
 */
package app.core;

/**
 * Draws a corner of the given size in its own coordinates: from (0, size) on the incoming edge
 * to (size, 0) on the outgoing one, the corner's point at the origin.
 */
public abstract class CornerTreatment {
    public abstract void getCornerPath(float interpolation, float size, ShapePath shapePath);

    /** A quarter circle. */
    public static final class Rounded extends CornerTreatment {
        @Override
        public void getCornerPath(float interpolation, float size, ShapePath shapePath) {
            // For example, size 16 and interpolation 0.5 give radius 8, a path starting at (0, 8),
            // and an arc inside the 16 by 16 box at the origin.
            float radius = size * interpolation;
            shapePath.reset(0, radius, 180, 90);
            shapePath.addArc(0, 0, 2 * radius, 2 * radius, 180, 90);
        }
    }

    /** A straight cut across the corner. */
    public static final class Cut extends CornerTreatment {
        @Override
        public void getCornerPath(float interpolation, float size, ShapePath shapePath) {
            float cut = size * interpolation;
            shapePath.reset(0, cut, 180, 90);
            shapePath.lineTo(cut, 0);
        }
    }
}
