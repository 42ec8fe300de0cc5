package app.util2;

import android.content.Context;

/**
 * A result made for a context.
 */
public final class Result {
    public final Context context;

    public Result(Context context) {
        this.context = context;
    }
}
