package app.util2;

/**
 * Marks an object that has a size.
 */
public interface Sizeable {
}
