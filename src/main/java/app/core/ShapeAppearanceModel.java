/*
 * Describes a shape's outline. The fields are final, so each corner's treatment and size provider
 * and each edge's treatment stay fixed once built.
 */
package app.core;

/** A shape's four corners (treatment and size) and four edges. */
public final class ShapeAppearanceModel {
    public final CornerTreatment topLeftCorner;
    public final CornerTreatment topRightCorner;
    public final CornerTreatment bottomRightCorner;
    public final CornerTreatment bottomLeftCorner;
    public final SizeProvider topLeftCornerSize;
    public final SizeProvider topRightCornerSize;
    public final SizeProvider bottomRightCornerSize;
    public final SizeProvider bottomLeftCornerSize;
    /**
     * Each edge gets its own new treatment; only the corners share instances.
     */
    public final EdgeTreatment topEdge = new EdgeTreatment();
    public final EdgeTreatment rightEdge = new EdgeTreatment();
    public final EdgeTreatment bottomEdge = new EdgeTreatment();
    public final EdgeTreatment leftEdge = new EdgeTreatment();

    /** All four corners alike. */
    public ShapeAppearanceModel(CornerTreatment corner, SizeProvider size) {
        // Chained assignment puts the very same treatment and size instances into all four
        // corners.
        topLeftCorner = topRightCorner = bottomRightCorner = bottomLeftCorner = corner;
        topLeftCornerSize = topRightCornerSize = bottomRightCornerSize = bottomLeftCornerSize = size;
    }
}
