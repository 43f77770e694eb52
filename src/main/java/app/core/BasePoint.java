/*
 * Holds an immutable x, y pair of floats.
 */
package app.core;

/**
 * A point with fixed coordinates.
 */
public class BasePoint {
    public final float x;
    public final float y;

    public BasePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
