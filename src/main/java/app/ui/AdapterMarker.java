/*
 * Empty marker interface in the UI package; it declares no methods.
 */
package app.ui;

public interface AdapterMarker {
}
