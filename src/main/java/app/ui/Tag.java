package app.ui;

/**
 * Empty interface with no members, usable only as a marker type.
 */
public interface Tag {
}
