package app.util2;

/**
 * Marks an object that takes part in pooling.
 */
public interface Poolable {
}
