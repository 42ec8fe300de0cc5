package app.util2;

import java.util.concurrent.Callable;

/**
 * Makes the Result for a factory's context when the executor runs it.
 */
public final class ContextDispatcher implements Callable<Result> {
    public final ResultFactory factory;

    public ContextDispatcher(ResultFactory factory) {
        this.factory = factory;
    }

    @Override
    public Result call() {
        return new Result(factory.context);
    }
}
