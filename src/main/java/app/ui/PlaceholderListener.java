/*
 * Declares an empty public interface with no methods for implementers.
 */
package app.ui;

public interface PlaceholderListener {

}
