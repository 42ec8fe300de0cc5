/*
 * Tests PlaylistManager's holder bookkeeping. Preparing attaches observers and listeners, and
 * releasing periods disables or frees sources. Adding, removing or replacing holders recomputes
 * each entry's window offset. Shuffle orders come from RandomOrder with fixed seeds, so the runs
 * repeat.
 */
package app.util2;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaylistManagerTest {
    /**
     * JUnit makes a new instance per test, so every test starts with an empty manager built with
     * null arguments.
     */
    private final PlaylistManager manager = new PlaylistManager(null, null, null);

    private static SourceEntry entry(int windows) {
        return new SourceEntry(new MaskingSource(new MediaTimeline(windows)));
    }

    private static RandomOrder order(int size) {
        // Inserting size entries at 0 into an empty order yields an order of that length; seed 1
        // keeps it stable.
        return new RandomOrder(new int[0], new Random(1)).insert(0, size);
    }

    @Test
    public void prepareReleaseShuffleClear() {
        SourceEntry a = entry(2), b = entry(3);
        manager.addHolders(0, Arrays.asList(a, b), order(2));
        TransferObserver observer = new TransferObserver() {};
        manager.prepare(observer);
        assertSame(observer, b.source.transferObserver);
        // Preparing is expected to register one listener on each source's event dispatcher and to
        // put both holders in the deferred set.
        assertEquals(1, a.source.eventDispatcher.listeners.size());
        assertEquals(2, manager.deferredHolders.size());

        MaskedPeriod p = new MaskedPeriod("p"), q = new MaskedPeriod("q");
        manager.periodToHolder.put(p, a);
        manager.periodToHolder.put(q, b);
        a.activePeriodIds.add("p");
        b.activePeriodIds.add("q");
        // Releasing q, b's only active period, is expected to disable b's source and leave only a
        // deferred.
        manager.releasePeriod(q);
        assertTrue(b.source.enabledCallers.isEmpty());
        assertFalse(a.source.enabledCallers.isEmpty());
        assertEquals(Collections.singleton(a), manager.deferredHolders);

        // Removing a marks it removed, but a still has period p, so its info stays until p is
        // released below.
        manager.removeHolders(0, 1, order(1));
        assertTrue(manager.holderToInfo.containsKey(a));
        // Releasing the last period of a removed holder is expected to free its source fully: no
        // callers and both listener lists empty.
        manager.releasePeriod(p);
        assertFalse(manager.holderToInfo.containsKey(a));
        assertTrue(a.source.callers.isEmpty());
        assertTrue(a.source.eventDispatcher.listeners.isEmpty());
        assertTrue(a.source.drmEventDispatcher.listeners.isEmpty());

        // Adding two at index 1 into a one-holder playlist gives three holders, and the new
        // shuffle order must be a permutation of 0..2.
        manager.addHolders(1, Arrays.asList(entry(1), entry(1)), order(3));
        manager.setShuffleOrder(new RandomOrder(new int[0], new Random(2)));
        int[] shuffled = manager.shuffleOrder.shuffled.clone();
        Arrays.sort(shuffled);
        assertArrayEquals(new int[] {0, 1, 2}, shuffled);

        // clear is expected to return the shared empty timeline and release b as well.
        assertSame(MediaTimeline.EMPTY, manager.clear(0));
        assertEquals(0, manager.getSize());
        assertTrue(b.source.callers.isEmpty());
    }

    @Test
    public void offsetsAfterAddRemoveReplace() {
        SourceEntry a = entry(2), b = entry(3), c = entry(4);
        manager.addHolders(0, Arrays.asList(a, b), order(2));
        // With c placed between a and b, window counts 2, 4 and 3 give offsets 0, 2 and 6 and a
        // total of 9.
        assertEquals(9, manager.addHolders(1, Collections.singletonList(c), order(3)).windowCount());
        assertEquals(2, c.windowOffset);
        assertEquals(6, b.windowOffset);
        // Removing a shifts c to offset 0 and b to 2 + 2 = 4.
        manager.removeHolders(0, 1, order(2));
        assertEquals(0, c.windowOffset);
        assertEquals(4, b.windowOffset);
        assertTrue(a.isRemoved);
        SourceEntry d = entry(5), e = entry(1);
        // Replacing with 5 and 1 windows gives e the offset 5 and a total of 6, and the old
        // holders are marked removed.
        assertEquals(6, manager.setHolders(Arrays.asList(d, e), order(2)).windowCount());
        assertEquals(5, e.windowOffset);
        assertTrue(b.isRemoved && c.isRemoved);
    }

    @Test
    public void refusals() {
        manager.addHolders(0, Collections.singletonList(entry(1)), order(1));
        // A start index after the end index, and a range past the single holder, are both refused.
        assertThrows(IllegalArgumentException.class, () -> manager.removeHolders(1, 0, order(1)));
        assertThrows(IllegalArgumentException.class, () -> manager.removeHolders(0, 2, order(0)));
        manager.prepare(null);
        // prepare may be called only once.
        assertThrows(IllegalStateException.class, () -> manager.prepare(null));
    }
}
