package tasks;

/**
 * How a task ended; getError() is null when it did not fail.
 */
public final class TaskResult {
    private final Exception error;

    public TaskResult(Exception error) {
        this.error = error;
    }

    public Exception getError() {
        return error;
    }
}
