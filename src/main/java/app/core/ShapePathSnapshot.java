/*
 * Keeps the given operation list and matrix by reference, without copying, so later changes to
 * either show through.
 */
package app.core;

import android.graphics.Matrix;

import java.util.List;

/** A corner's or edge's shadow operations with the transform that places them. */
public final class ShapePathSnapshot {
    public final List<ShapePath.PathOperation> operations;
    public final Matrix matrix;

    public ShapePathSnapshot(List<ShapePath.PathOperation> operations, Matrix matrix) {
        this.operations = operations;
        this.matrix = matrix;
    }
}
