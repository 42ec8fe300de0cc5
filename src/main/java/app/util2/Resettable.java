package app.util2;

/**
 * Marks an object that can be brought back to its first state.
 */
public interface Resettable {
}
