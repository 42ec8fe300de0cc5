package app.util2;

/**
 * Something that gives up what it holds when it is handed back.
 */
public interface Releasable {
    void release();
}
