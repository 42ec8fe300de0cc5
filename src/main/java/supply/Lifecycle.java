package supply;

/**
 * A step run at a point of an object's life.
 */
public interface Lifecycle {
    void run();
}
