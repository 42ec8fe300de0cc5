package app.util2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners that DRM events go to, each with the handler to call it on.
 */
public final class DrmEventDispatcher {
    public final List<DrmListenerEntry> listeners = new CopyOnWriteArrayList<>();
}
