package app.util2;

import android.os.Handler;

/**
 * A source event listener and the handler its events are posted to.
 */
public final class SourceListenerEntry {
    public final Handler handler;
    public final EventCollector listener;

    public SourceListenerEntry(Handler handler, EventCollector listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
