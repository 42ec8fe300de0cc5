package app.util2;

/**
 * Marks a listener for a view's size.
 */
public interface SizeListener {
}
