// A stand-in for Konfetti 1.1.x, which isn't served here: a particle's size in dp and its mass (heavier particles fall faster).
package nl.dionsegijn.konfetti.models;

public class Size {

    public final int sizeInDp;
    public final float mass;

    public Size(int sizeInDp, float mass) {
        this.sizeInDp = sizeInDp;
        this.mass = mass;
    }
}
