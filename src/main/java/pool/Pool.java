package pool;

/**
 * Makes objects and takes them back.
 */
public interface Pool {
    Object create();

    void release(Object o);
}
