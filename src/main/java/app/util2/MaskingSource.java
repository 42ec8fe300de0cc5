package app.util2;

import java.util.HashSet;
import java.util.Set;

/**
 * A media source with a known timeline. It keeps the callers that prepared it and those it is enabled
 * for.
 */
public final class MaskingSource {
    public final MediaTimeline timeline;
    public final SourceEventDispatcher eventDispatcher = new SourceEventDispatcher();
    public final DrmEventDispatcher drmEventDispatcher = new DrmEventDispatcher();
    public final Set<SourceCaller> callers = new HashSet<>();
    public final Set<SourceCaller> enabledCallers = new HashSet<>();
    public TransferObserver transferObserver;

    public MaskingSource(MediaTimeline timeline) {
        this.timeline = timeline;
    }

    public void prepareSource(SourceCaller caller, TransferObserver observer) {
        transferObserver = observer;
        callers.add(caller);
        enabledCallers.add(caller);
    }

    public void disable(SourceCaller caller) {
        enabledCallers.remove(caller);
    }

    /**
     * This source creates no periods of its own, so it holds none to release.
     */
    public void releasePeriod(PlaybackPeriod period) {
    }

    public void releaseSource(SourceCaller caller) {
        callers.remove(caller);
        enabledCallers.remove(caller);
    }

    public void removeEventListener(EventCollector listener) {
        eventDispatcher.listeners.removeIf(entry -> entry.listener == listener);
    }

    public void removeDrmEventListener(EventCollector listener) {
        drmEventDispatcher.listeners.removeIf(entry -> entry.listener == listener);
    }
}
