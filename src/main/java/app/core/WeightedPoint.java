/*
 * A BasePoint that also carries a float weight and an int count, both fixed at construction.
 */
package app.core;

public final class WeightedPoint extends BasePoint {
    public final float weight;
    public final int count;

    public WeightedPoint(float x, float y, float weight, int count) {
        super(x, y);
        this.weight = weight;
        this.count = count;
    }
}
