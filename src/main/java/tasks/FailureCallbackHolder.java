package tasks;

/**
 * Holds a task's failure listener; lock guards reading and calling it.
 */
public final class FailureCallbackHolder {
    public final Object lock = new Object();
    public FailureListener listener;

    public FailureCallbackHolder(FailureListener listener) {
        this.listener = listener;
    }
}
