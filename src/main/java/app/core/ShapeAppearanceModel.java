package app.core;

/** A shape's four corners (treatment and size) and four edges. */
public final class ShapeAppearanceModel {
    public final CornerTreatment topLeftCorner;
    public final CornerTreatment topRightCorner;
    public final CornerTreatment bottomRightCorner;
    public final CornerTreatment bottomLeftCorner;
    public final CornerSize topLeftCornerSize;
    public final CornerSize topRightCornerSize;
    public final CornerSize bottomRightCornerSize;
    public final CornerSize bottomLeftCornerSize;
    public final EdgeTreatment topEdge = new EdgeTreatment();
    public final EdgeTreatment rightEdge = new EdgeTreatment();
    public final EdgeTreatment bottomEdge = new EdgeTreatment();
    public final EdgeTreatment leftEdge = new EdgeTreatment();

    /** All four corners alike. */
    public ShapeAppearanceModel(CornerTreatment corner, CornerSize size) {
        topLeftCorner = topRightCorner = bottomRightCorner = bottomLeftCorner = corner;
        topLeftCornerSize = topRightCornerSize = bottomRightCornerSize = bottomLeftCornerSize = size;
    }
}
