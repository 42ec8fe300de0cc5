package app.util2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners that source events go to, each with the handler to call it on.
 */
public final class SourceEventDispatcher {
    public final List<SourceListenerEntry> listeners = new CopyOnWriteArrayList<>();
}
