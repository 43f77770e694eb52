/*
 * The size is computed from the given bounds, so it can scale with the shape.
 */
package app.core;

import android.graphics.RectF;

/** The size of a shape's corner for the given bounds. */
public interface SizeProvider {
    float getSize(RectF bounds);
}
