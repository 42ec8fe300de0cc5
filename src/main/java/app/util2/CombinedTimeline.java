package app.util2;

import java.util.List;

/**
 * The holders' timelines end to end in playlist order, with the shuffle order to play them in.
 */
public final class CombinedTimeline extends MediaTimeline {
    public final RandomOrder shuffleOrder;
    public final Object tag;

    public CombinedTimeline(List<SourceEntry> holders, RandomOrder shuffleOrder, Object tag) {
        super(windowCount(holders));
        this.shuffleOrder = shuffleOrder;
        this.tag = tag;
    }

    private static int windowCount(List<SourceEntry> holders) {
        int count = 0;
        for (SourceEntry holder : holders) {
            count += holder.source.timeline.windowCount();
        }
        return count;
    }
}
