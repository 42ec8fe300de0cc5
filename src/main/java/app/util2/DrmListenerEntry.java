package app.util2;

import android.os.Handler;

/**
 * A DRM event listener and the handler its events are posted to.
 */
public final class DrmListenerEntry {
    public final Handler handler;
    public final EventCollector listener;

    public DrmListenerEntry(Handler handler, EventCollector listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
