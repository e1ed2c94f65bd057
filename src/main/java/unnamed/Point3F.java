package unnamed;

public final class Point3F extends Point2F {

    public final float z;

    /**
     * Construct a Point3F with (x, y, z).
     *
     * @param x The x axis value.
     * @param y The y axis value.
     * @param z The z axis value.
     */
    public Point3F(float x, float y, float z) {
        super(x, y);
        this.z = z;
    }
}
