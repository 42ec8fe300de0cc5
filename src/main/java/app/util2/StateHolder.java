package app.util2;

/**
 * Holds a current value.
 */
public interface StateHolder {
    Object get();
}
