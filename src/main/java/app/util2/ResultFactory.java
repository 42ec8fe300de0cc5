/*
 * Supplies a Result asynchronously: each get() submits a new ContextDispatcher, built from this
 * factory, to the executor and returns that task's Future.
 */
package app.util2;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class ResultFactory implements FutureProvider<Result> {
    public final ExecutorService service;
    public final Context context;

    public ResultFactory(ExecutorService executor, Context context) {
        this.service = executor;
        this.context = context;
    }

    @Override
    public final Future<Result> get() {
        return this.service.submit(new ContextDispatcher(this));
    }
}
