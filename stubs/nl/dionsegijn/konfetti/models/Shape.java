// A stand-in for Konfetti 1.1.x, which isn't served here: the shapes a particle can take.
package nl.dionsegijn.konfetti.models;

public enum Shape {
    RECT, CIRCLE
}
