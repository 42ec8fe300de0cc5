/*
 * Maintains an ordered playlist of source holders and produces a combined timeline over them. Each
 * holder's windowOffset is the total window count of the holders before it; these offsets are
 * adjusted on insert and remove and recomputed in createTimeline. After prepare(), added holders
 * get their child sources prepared and bound. Removed holders are released only once they serve no
 * active period, so teardown is driven from both removeRange and releasePeriod.
 */
package app.util2;

import android.os.Handler;

import androidx.core.util.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

public final class PlaylistManager {
    public final PlaylistInfoListener host;
    /**
     * Keyed by identity, so two equal-but-distinct period objects map separately.
     */
    public final IdentityHashMap<PlaybackPeriod, SourceEntry> periodToHolder;
    public final Map<Object, SourceEntry> keyToHolder;
    /**
     * Playlist order. The windowOffset values of these holders are kept consistent with this
     * order.
     */
    public final List<SourceEntry> holders;
    public final SourceEventDispatcher eventDispatcher;
    public final DrmEventDispatcher drmEventDispatcher;
    public final HashMap<SourceEntry, SourceBinding> holderToInfo;
    /**
     * Prepared holders that may be disabled once they have no active periods;
     * releaseDeferredHolders drains this set.
     */
    public final Set<SourceEntry> deferredHolders;
    public RandomOrder shuffleOrder;
    /**
     * Set once by prepare(). It decides whether adding prepares a child and whether removing may
     * release it.
     */
    public boolean prepared;
    public TransferObserver listener;

    /**
     * Registers the collector with both dispatchers through the given handler, so both source and
     * DRM events are delivered to it via that handler.
     */
    public PlaylistManager(PlaylistInfoListener infoListener, EventCollector eventCollector, Handler handler) {
        host = infoListener;
        shuffleOrder = new RandomOrder(new int[0], new Random());
        periodToHolder = new IdentityHashMap<>();
        keyToHolder = new HashMap<>();
        holders = new ArrayList<>();
        eventDispatcher = new SourceEventDispatcher();
        drmEventDispatcher = new DrmEventDispatcher();
        holderToInfo = new HashMap<>();
        deferredHolders = new HashSet<>();
        eventDispatcher.listeners.add(new SourceListenerEntry(handler, eventCollector));
        drmEventDispatcher.listeners.add(new DrmListenerEntry(handler, eventCollector));
    }

    /**
     * An order whose length differs from the playlist size is replaced by a fresh order of the
     * right size, seeded from the given order's random. For example, 3 holders and a 2-entry order
     * give a new 3-entry order.
     */
    public final MediaTimeline setShuffleOrder(RandomOrder order) {
        int size = getSize();
        if (order.shuffled.length != size) {
            order = new RandomOrder(new int[0], new Random(order.random.nextLong())).insert(0, size);
        }
        shuffleOrder = order;
        return createTimeline();
    }

    /**
     * May run only once; a second call makes checkState throw IllegalStateException. Every
     * existing holder is prepared and queued as deferred.
     */
    public final void prepare(TransferObserver transferObserver) {
        Preconditions.checkState(!prepared);
        listener = transferObserver;
        for (int i = 0; i < holders.size(); i++) {
            SourceEntry holder = holders.get(i);
            prepareChildSource(holder);
            deferredHolders.add(holder);
        }
        prepared = true;
    }

    public final boolean isPrepared() {
        return prepared;
    }

    /**
     * Recomputes every offset from scratch. For example, window counts 2, 1, 3 give offsets 0, 2,
     * 3.
     */
    public final MediaTimeline createTimeline() {
        if (holders.isEmpty()) {
            return MediaTimeline.EMPTY;
        }
        int i = 0;
        for (int i2 = 0; i2 < holders.size(); i2++) {
            SourceEntry holder = holders.get(i2);
            holder.windowOffset = i;
            i += holder.source.timeline.windowCount();
        }
        return new CombinedTimeline(holders, shuffleOrder, null);
    }

    public final int getSize() {
        return holders.size();
    }

    /**
     * After removeRange the list is empty, so holders.size() is 0 and the new list is inserted
     * from the start.
     */
    public final MediaTimeline setHolders(List<SourceEntry> list, RandomOrder order) {
        removeRange(0, holders.size());
        return addHolders(holders.size(), list, order);
    }

    /**
     * Inserts the list starting at index i. Each holder's offset is taken from the holder just
     * before its slot, which is either an existing holder or one inserted earlier in this loop.
     */
    public final MediaTimeline addHolders(int i, List<SourceEntry> list, RandomOrder order) {
        if (!list.isEmpty()) {
            shuffleOrder = order;
            for (int i2 = i; i2 < list.size() + i; i2++) {
                SourceEntry holder = list.get(i2 - i);
                if (i2 > 0) {
                    SourceEntry previous = holders.get(i2 - 1);
                    holder.windowOffset = previous.windowOffset + previous.source.timeline.windowCount();
                } else {
                    holder.windowOffset = 0;
                }
                holder.isRemoved = false;
                holder.activePeriodIds.clear();
                // The shift runs before the add, so only the holders after the new slot move up by
                // its window count and the new holder itself is not shifted.
                updateOffsets(i2, holder.source.timeline.windowCount());
                holders.add(i2, holder);
                keyToHolder.put(holder.uid, holder);
                // With no active periods the new holder is deferred. Otherwise its source is
                // disabled straight away through the binding that prepareChildSource just stored.
                if (prepared) {
                    prepareChildSource(holder);
                    if (periodToHolder.isEmpty()) {
                        deferredHolders.add(holder);
                    } else {
                        SourceBinding binding = holderToInfo.get(holder);
                        if (binding != null) {
                            binding.source.disable(binding.caller);
                        }
                    }
                }
            }
        }
        return createTimeline();
    }

    /**
     * Removes the half-open range [i, i2). checkArgument throws IllegalArgumentException if the
     * range is reversed or goes past the playlist size.
     */
    public final MediaTimeline removeHolders(int i, int i2, RandomOrder order) {
        Preconditions.checkArgument(i >= 0 && i <= i2 && i2 <= getSize());
        shuffleOrder = order;
        removeRange(i, i2);
        return createTimeline();
    }

    public final MediaTimeline clear(int i) {
        Preconditions.checkArgument(getSize() >= 0);
        removeRange(0, getSize());
        shuffleOrder = null;
        return createTimeline();
    }

    /**
     * Disables and drops deferred holders that have no active period ids; holders still serving
     * periods stay in the set.
     */
    public final void releaseDeferredHolders() {
        Iterator<SourceEntry> it = deferredHolders.iterator();
        while (it.hasNext()) {
            SourceEntry next = it.next();
            if (next.activePeriodIds.isEmpty()) {
                SourceBinding binding = holderToInfo.get(next);
                if (binding != null) {
                    binding.source.disable(binding.caller);
                }
                it.remove();
            }
        }
    }

    /**
     * Adds i2, which may be negative, to the windowOffset of every holder from index i to the end.
     */
    public final void updateOffsets(int i, int i2) {
        while (i < holders.size()) {
            holders.get(i).windowOffset += i2;
            i++;
        }
    }

    /**
     * Walks backwards so indices not yet visited stay valid as elements are removed. Each removal
     * lowers the offsets of later holders by the removed window count.
     */
    public final void removeRange(int i, int i2) {
        for (int i3 = i2 - 1; i3 >= i; i3--) {
            SourceEntry remove = holders.remove(i3);
            keyToHolder.remove(remove.uid);
            updateOffsets(i3, -remove.source.timeline.windowCount());
            remove.isRemoved = true;
            if (prepared) {
                maybeReleaseChild(remove);
            }
        }
    }

    /**
     * Stores the binding before preparing so that later disable and release calls can find it. A
     * new caller and a forwarding listener are created for each holder, and events are posted on
     * PlatformUtil.getLooper().
     */
    public final void prepareChildSource(SourceEntry holder) {
        MaskingSource source = holder.source;
        SourceCaller caller = new SourceCaller(this);
        ForwardingListener eventListener = new ForwardingListener(this, holder);
        holderToInfo.put(holder, new SourceBinding(source, caller, eventListener));
        Handler handler = new Handler(PlatformUtil.getLooper(), null);
        Objects.requireNonNull(source);
        source.eventDispatcher.listeners.add(new SourceListenerEntry(handler, eventListener));
        Handler handler2 = new Handler(PlatformUtil.getLooper(), null);
        source.drmEventDispatcher.listeners.add(new DrmListenerEntry(handler2, eventListener));
        source.prepareSource(caller, listener);
    }

    /**
     * The period must have been registered, otherwise requireNonNull throws NullPointerException.
     * The holder is released only if it was already removed from the playlist and this was its
     * last active period.
     */
    public final void releasePeriod(PlaybackPeriod period) {
        SourceEntry remove = periodToHolder.remove(period);
        Objects.requireNonNull(remove);
        remove.source.releasePeriod(period);
        remove.activePeriodIds.remove(((MaskedPeriod) period).id);
        if (!periodToHolder.isEmpty()) {
            releaseDeferredHolders();
        }
        maybeReleaseChild(remove);
    }

    /**
     * Undoes prepareChildSource by releasing the source and detaching both listeners. This runs
     * only when the holder has been removed and serves no period; otherwise it does nothing.
     */
    public final void maybeReleaseChild(SourceEntry holder) {
        if (holder.isRemoved && holder.activePeriodIds.isEmpty()) {
            SourceBinding remove = holderToInfo.remove(holder);
            Objects.requireNonNull(remove);
            remove.source.releaseSource(remove.caller);
            remove.source.removeEventListener(remove.eventListener);
            remove.source.removeDrmEventListener(remove.eventListener);
            deferredHolders.remove(holder);
        }
    }
}
