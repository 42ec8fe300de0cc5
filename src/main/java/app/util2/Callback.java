package app.util2;

/**
 * Called with one argument.
 */
public interface Callback {
    void invoke(Object obj);
}
