package app.util2;

import java.util.ArrayList;
import java.util.List;

/**
 * One source in a playlist: its own uid, its first window's index, whether it was removed, and the ids
 * of its periods still in use.
 */
public final class SourceEntry {
    public final Object uid = new Object();
    public final MaskingSource source;
    public final List<Object> activePeriodIds = new ArrayList<>();
    public int windowOffset;
    public boolean isRemoved;

    public SourceEntry(MaskingSource source) {
        this.source = source;
    }
}
