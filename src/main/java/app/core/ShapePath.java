/*
 * Records the outline of one piece of a shape as deferred operations and tracks where the piece
 * ends, in its own coordinates. reset starts a new piece, and lineTo and addArc append steps and
 * move the end point. applyToPath replays the steps onto a real path through a transform given at
 * draw time.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * A piece of a shape's outline (a corner or an edge) in its own coordinates, kept as operations so
 * that it can be drawn with any transform. The shadow operations follow the same outline.
 */
public final class ShapePath {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float currentShadowAngle;
    public float endShadowAngle;
    public final List<PathOperation> operations = new ArrayList<>();
    public final List<PathOperation> shadowOps = new ArrayList<>();

    public ShapePath() {
        reset(0, 0, 0, 0);
    }

    /** Starts over at (startX, startY); the shadow turns from its start angle by the sweep. */
    public void reset(float startX, float startY, float shadowStartAngle, float shadowSweepAngle) {
        this.startX = this.endX = startX;
        this.startY = this.endY = startY;
        this.currentShadowAngle = shadowStartAngle;
        // Wraps past 360: a start of 270 with a sweep of 180 gives 90. A negative sum stays
        // negative, since Java's % keeps the sign.
        this.endShadowAngle = (shadowStartAngle + shadowSweepAngle) % 360;
        operations.clear();
        shadowOps.clear();
    }

    public void lineTo(float x, float y) {
        add((matrix, path) -> {
            float[] point = {x, y};
            // The point is mapped when the step is replayed, using that replay's transform.
            matrix.mapPoints(point);
            path.lineTo(point[0], point[1]);
        });
        // The stored end stays in the piece's own coordinates.
        endX = x;
        endY = y;
    }

    /** An arc of the oval in the given box, from startAngle turning by sweepAngle (degrees, clockwise). */
    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        add((matrix, path) -> {
            // The arc is added in this path's own coordinates, then the whole path is moved back.
            Matrix inverse = new Matrix();
            matrix.invert(inverse);
            path.transform(inverse);
            // With forceMoveTo false, a line joins the current point to the arc's start instead of
            // starting a new contour.
            path.arcTo(new RectF(left, top, right, bottom), startAngle, sweepAngle, false);
            path.transform(matrix);
        });
        double end = Math.toRadians(startAngle + sweepAngle);
        // End point on the oval: the box 0,0,100,100 with a start of 180 and a sweep of 90 ends at
        // 270 degrees, which gives (50, 0).
        endX = (left + right) / 2 + (right - left) / 2 * (float) Math.cos(end);
        endY = (top + bottom) / 2 + (bottom - top) / 2 * (float) Math.sin(end);
    }

    public void applyToPath(Matrix transform, Path path) {
        for (PathOperation operation : operations) {
            operation.applyToPath(transform, path);
        }
    }

    /** Ends the shadow facing the given angle. */
    public void closeShadowAt(float angle) {
        currentShadowAngle = angle;
    }

    private void add(PathOperation operation) {
        operations.add(operation);
        // Every step goes into both lists, so the shadow replays exactly the outline's steps.
        shadowOps.add(operation);
    }

    /** One step of the outline, drawn with a transform. */
    public interface PathOperation {
        void applyToPath(Matrix transform, Path path);
    }
}
