/*
 * Holds one shape's shadow state: fixed arrays of four corner and four edge snapshots, plus an
 * eight-bit flag set.
 */
package app.core;

import java.util.BitSet;

/**
 * What a shape's shadow is drawn from: a snapshot of each corner (0 to 3) and edge, and a flag
 * per piece (corners 0 to 3, edges 4 to 7) that stays set while the piece has no snapshot yet.
 */
public final class ShapeState {
    public final BitSet shadowFlags = new BitSet(8);
    /**
     * Both arrays start with every entry null.
     */
    public final ShapePathSnapshot[] cornerSnapshots = new ShapePathSnapshot[4];
    public final ShapePathSnapshot[] edgeSnapshots = new ShapePathSnapshot[4];

    public ShapeState() {
        // set(0, 8) covers bits 0 to 7, so every piece starts flagged.
        shadowFlags.set(0, 8);
    }

    /** Hands the pieces of each calculated outline to its shape state. */
    public static final class Listener {
        public final ShapeState shapeState;

        public Listener(ShapeState shapeState) {
            this.shapeState = shapeState;
        }
    }
}
