package app.util2;

import android.content.Context;

public final class ResultFactory implements Provider2<Result> {
    public final TaskExecutor service;
    public final Context context;

    public ResultFactory(TaskExecutor executor, Context context) {
        this.service = executor;
        this.context = context;
    }

    /**
     * Each call submits a new ContextDispatcher bound to this factory to the executor.
     */
    @Override
    public final FutureValue<Result> get() {
        return this.service.submit(new ContextDispatcher(this));
    }
}
