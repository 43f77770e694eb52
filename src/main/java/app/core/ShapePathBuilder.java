/*
 * Builds a shape's outline inside a rectangle from four corner treatments and four edge
 * treatments. calculatePath first fills each corner's ShapePath and sets two matrices: one moves
 * and rotates the corner to its bounds corner, and one starts the following edge where that corner
 * ends. A second pass joins corner, edge and next corner into the output path, optionally
 * recording shadow snapshots in the listener's state. Edges that cross a neighbouring corner go
 * into a separate path that is unioned with the outline at the end. All scratch paths, matrices
 * and arrays are reused fields, so one instance must not run on two threads at once.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.BitSet;

public final class ShapePathBuilder {

    /**
     * Index 0 is top right, 1 bottom right, 2 bottom left and 3 top left, going clockwise. Both
     * transform arrays use the same indexing.
     */
    public final ShapePath[] cornerPaths;
    public final Matrix[] cornerTransforms;
    public final Matrix[] edgeTransforms;
    /**
     * Scratch point holding the bounds corner currently being placed.
     */
    public final PointF pointF;
    /**
     * Collects edges that overlap a corner; it is unioned into the result after both passes.
     */
    public final Path overlappedEdgePath;
    /**
     * Rectangle of the current bounds, rebuilt on each call.
     */
    public final Path boundsPath;
    /**
     * A single ShapePath reused for each of the four edges in turn.
     */
    public final ShapePath edgeShapePath;
    /**
     * scratch and scratch2 each hold one point for mapPoints. The second array is needed where two
     * mapped points must be compared at once.
     */
    public final float[] scratch;
    public final float[] scratch2;
    public final Path edgePath;
    public final Path cornerPath;
    /**
     * Set to true in the constructor and final, so the overlap test always runs for every edge.
     */
    public final boolean edgeIntersectionCheckEnabled;

    public ShapePathBuilder() {
        this.edgeIntersectionCheckEnabled = true;
        this.cornerPaths = new ShapePath[4];
        this.cornerTransforms = new Matrix[4];
        this.edgeTransforms = new Matrix[4];
        this.pointF = new PointF();
        this.overlappedEdgePath = new Path();
        this.boundsPath = new Path();
        this.edgeShapePath = new ShapePath();
        this.scratch = new float[2];
        this.scratch2 = new float[2];
        this.edgePath = new Path();
        this.cornerPath = new Path();
        // Every slot is filled here, so calculatePath can reset and reuse the slots without null
        // checks or allocation.
        for (int i = 0; i < 4; i++) {
            this.cornerPaths[i] = new ShapePath();
            this.cornerTransforms[i] = new Matrix();
            this.edgeTransforms[i] = new Matrix();
        }
    }

    /**
     * Replaces the contents of path with the outline of bounds. interpolation is passed to every
     * corner and edge treatment, and a null listener skips all shadow bookkeeping.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public final void calculatePath(ShapeAppearanceModel shapeAppearanceModel, float interpolation, RectF bounds, ShapeState.Listener listener, @NonNull Path path) {
        // rewind clears each path but keeps its storage for reuse across calls.
        path.rewind();
        Path overlappedPath = this.overlappedEdgePath;
        overlappedPath.rewind();
        Path boundsRect = this.boundsPath;
        boundsRect.rewind();
        boundsRect.addRect(bounds, Path.Direction.CW);
        // Every corner transform is computed before any drawing, because drawing edge i needs the
        // mapped start of corner i+1.
        for (int i = 0; i < 4; i++) {
            SizeProvider sizeProvider;
            CornerTreatment cornerTreatment;
            // Index 0 falls through to the final else-if and gets the top right corner, matching
            // the field order.
            if (i == 1) {
                cornerTreatment = shapeAppearanceModel.bottomRightCorner;
                sizeProvider = shapeAppearanceModel.bottomRightCornerSize;
            } else if (i == 2) {
                cornerTreatment = shapeAppearanceModel.bottomLeftCorner;
                sizeProvider = shapeAppearanceModel.bottomLeftCornerSize;
            } else if (i != 3) {
                cornerTreatment = shapeAppearanceModel.topRightCorner;
                sizeProvider = shapeAppearanceModel.topRightCornerSize;
            } else {
                cornerTreatment = shapeAppearanceModel.topLeftCorner;
                sizeProvider = shapeAppearanceModel.topLeftCornerSize;
            }
            ShapePath shapePath = this.cornerPaths[i];
            cornerTreatment.getClass();
            cornerTreatment.getCornerPath(interpolation, sizeProvider.getSize(bounds), shapePath);
            int next = i + 1;
            // The rotation in degrees is 90 for corner 0, 180 for 1 and 270 for 2. Corner 3 gets
            // 90*(4%4) = 0.
            int angle = 90 * (next % 4);
            this.cornerTransforms[i].reset();
            PointF corner = this.pointF;
            if (i == 1) {
                corner.set(bounds.right, bounds.bottom);
            } else if (i == 2) {
                corner.set(bounds.left, bounds.bottom);
            } else if (i != 3) {
                corner.set(bounds.right, bounds.top);
            } else {
                corner.set(bounds.left, bounds.top);
            }
            // Because of setTranslate followed by preRotate, a point is rotated about the local
            // origin first and then moved to the bounds corner.
            this.cornerTransforms[i].setTranslate(corner.x, corner.y);
            this.cornerTransforms[i].preRotate(angle);
            float[] point = this.scratch;
            ShapePath cornerShape = this.cornerPaths[i];
            point[0] = cornerShape.endX;
            point[1] = cornerShape.endY;
            // mapPoints writes in place, so scratch now holds the corner's end in view
            // coordinates, which is where edge i begins.
            this.cornerTransforms[i].mapPoints(point);
            // The edge starts where the transformed corner ends
            this.edgeTransforms[i].reset();
            this.edgeTransforms[i].setTranslate(point[0], point[1]);
            this.edgeTransforms[i].preRotate(angle);
        }
        // Corner i is drawn first, then the edge toward corner (i+1) mod 4, so the last edge runs
        // from the top left corner back to the top right.
        for (int i = 0; i < 4; i++) {
            ShapePath cornerShape = this.cornerPaths[i];
            float[] point = this.scratch;
            point[0] = cornerShape.startX;
            point[1] = cornerShape.startY;
            this.cornerTransforms[i].mapPoints(point);
            // Only the first corner starts a contour; each later corner is joined by a straight
            // line from the previous edge's end.
            if (i == 0) {
                path.moveTo(this.scratch[0], this.scratch[1]);
            } else {
                path.lineTo(this.scratch[0], this.scratch[1]);
            }
            this.cornerPaths[i].applyToPath(this.cornerTransforms[i], path);
            if (listener != null) {
                ShapePath cornerShapePath = this.cornerPaths[i];
                Matrix matrix = this.cornerTransforms[i];
                ShapeState shapeState = listener.shapeState;
                BitSet bitSet = shapeState.shadowFlags;
                cornerShapePath.getClass();
                // Clears bit i of the listener's shadow flags, then stores the corner's shadow
                // operations with copies of the list and matrix. This way, reusing the field
                // matrix and ShapePath on the next call does not alter the snapshot.
                bitSet.set(i, false);
                cornerShapePath.closeShadowAt(cornerShapePath.endShadowAngle);
                Matrix matrixCopy = new Matrix(matrix);
                ArrayList operations = new ArrayList(cornerShapePath.shadowOps);
                ShapePathSnapshot snapshot = new ShapePathSnapshot(operations, matrixCopy);
                shapeState.cornerSnapshots[i] = snapshot;
            }
            int next = i + 1;
            int nextIndex = next % 4;
            ShapePath currentCorner = this.cornerPaths[i];
            float[] endPoint = this.scratch;
            endPoint[0] = currentCorner.endX;
            endPoint[1] = currentCorner.endY;
            this.cornerTransforms[i].mapPoints(endPoint);
            ShapePath nextCorner = this.cornerPaths[nextIndex];
            float[] nextPoint = this.scratch2;
            nextPoint[0] = nextCorner.startX;
            nextPoint[1] = nextCorner.startY;
            this.cornerTransforms[nextIndex].mapPoints(nextPoint);
            // This is the gap between this corner's end and the next corner's start, shortened by
            // 0.001 and floored at 0. For example, 10 becomes 9.999 and 0.0005 becomes 0.
            float hypot = (float) Math.hypot(this.scratch[0] - nextPoint[0], this.scratch[1] - nextPoint[1]);
            float edgeLength = Math.max(hypot - 0.001f, 0.0f);
            ShapePath edgeCorner = this.cornerPaths[i];
            float[] edgeStart = this.scratch;
            edgeStart[0] = edgeCorner.endX;
            edgeStart[1] = edgeCorner.endY;
            this.cornerTransforms[i].mapPoints(edgeStart);
            // Distance from the bounds centre to the edge start, measured along x for the bottom
            // (1) and top (3) edges and along y otherwise. For example, centerX 50 and start x 90
            // give 40.
            float center = (i == 1 || i == 3) ? Math.abs(bounds.centerX() - this.scratch[0]) : Math.abs(bounds.centerY() - this.scratch[1]);
            // Restarts the shared edge ShapePath at its local origin; edgeTransforms[i] later
            // places it.
            this.edgeShapePath.reset(0.0f, 0.0f, 270.0f, 0.0f);
            // Edge 0 is right, 1 bottom, 2 left and 3 top, each running from corner i to corner
            // (i+1) mod 4.
            EdgeTreatment edgeTreatment = i != 1 ? i != 2 ? i != 3 ? shapeAppearanceModel.rightEdge : shapeAppearanceModel.topEdge : shapeAppearanceModel.leftEdge : shapeAppearanceModel.bottomEdge;
            edgeTreatment.getEdgePath(edgeLength, center, interpolation, this.edgeShapePath);
            Path edge = this.edgePath;
            edge.reset();
            this.edgeShapePath.applyToPath(this.edgeTransforms[i], edge);
            // Edges that overlap a neighbouring corner are collected separately and merged at the end
            if (this.edgeIntersectionCheckEnabled && (edgeTreatment.forceIntersection() || pathOverlapsCorner(edge, i) || pathOverlapsCorner(edge, nextIndex))) {
                edge.op(edge, boundsRect, Path.Op.DIFFERENCE);
                float[] edgePoint = this.scratch;
                ShapePath edgeShape = this.edgeShapePath;
                edgePoint[0] = edgeShape.startX;
                edgePoint[1] = edgeShape.startY;
                this.edgeTransforms[i].mapPoints(edgePoint);
                // The overlapping edge starts its own contour at its mapped start point instead of
                // continuing the main outline.
                overlappedPath.moveTo(this.scratch[0], this.scratch[1]);
                this.edgeShapePath.applyToPath(this.edgeTransforms[i], overlappedPath);
            } else {
                // Otherwise the edge continues the main path from the current corner's mapped end.
                this.edgeShapePath.applyToPath(this.edgeTransforms[i], path);
            }
            if (listener != null) {
                Matrix matrix = this.edgeTransforms[i];
                ShapeState shapeState = listener.shapeState;
                // Edge shadow flags use bits 4 to 7, after the four corner bits.
                shapeState.shadowFlags.set(i + 4, false);
                this.edgeShapePath.closeShadowAt(this.edgeShapePath.endShadowAngle);
                Matrix matrixCopy = new Matrix(matrix);
                ArrayList operations = new ArrayList(this.edgeShapePath.shadowOps);
                ShapePathSnapshot snapshot = new ShapePathSnapshot(operations, matrixCopy);
                shapeState.edgeSnapshots[i] = snapshot;
            }
        }
        // Closing draws a line from the last edge's end back to the first corner's start.
        path.close();
        overlappedPath.close();
        // The union is performed only when at least one edge overlapped.
        if (!overlappedPath.isEmpty()) {
            path.op(overlappedPath, Path.Op.UNION);
        }
    }

    /**
     * Maps corner index into the cornerPath scratch path and replaces path with its intersection
     * with that corner. The caller's path is therefore changed by the call.
     */
    @RequiresApi(19)
    public final boolean pathOverlapsCorner(Path path, int index) {
        Path corner = this.cornerPath;
        corner.reset();
        this.cornerPaths[index].applyToPath(this.cornerTransforms[index], corner);
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        corner.computeBounds(rectF, true);
        path.op(corner, Path.Op.INTERSECT);
        path.computeBounds(rectF, true);
        // Returns true when the intersection's bounds have positive width and height. For example,
        // a 0.5 by 3 sliver still counts as an overlap.
        return !rectF.isEmpty() || rectF.width() > 1.0f && rectF.height() > 1.0f;
    }

    /**
     * The shared instance is created on first use of this holder class. Everyone using it shares
     * one set of scratch state.
     */
    public static final class InstanceHolder {
        public static final ShapePathBuilder instance = new ShapePathBuilder();
    }
}
