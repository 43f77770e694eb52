/*
 * The base edge: getEdgePath draws a single line to (length, 0) whatever center and interpolation
 * are, and forceIntersection answers false.
 */
package app.core;

/** Draws an edge of the given length along the x axis; the plain edge is a straight line. */
public class EdgeTreatment {
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        shapePath.lineTo(length, 0);
    }

    /** Whether the edge is to be joined to the outline even where it doesn't cross a corner. */
    public boolean forceIntersection() {
        return false;
    }
}
