package app.util2;

/**
 * Hosts a view and the listener for its size; null when no one listens.
 */
public final class ViewHost {
    public SizeListener sizeListener;
}
