/*
 * Checks LongList's storage and QuizUtils' preference, mode-name and exception helpers under
 * Robolectric. The second test fills the list past one growth step and probes both ends of the
 * index range.
 */
package app.quiz;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import app.quiz.listeners.QuizUtils;
import app.quiz.ui.LongList;
import android.os.RemoteException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QuizPiecesTest {
    @Test
    public void longListAndQuizUtils() {
        LongList list = new LongList();
        list.add(7);
        list.add(-2);
        assertEquals(-2, list.get(1));

        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("t", 0);
        QuizUtils.putIntPreference(prefs, "k", 5);
        assertEquals(5, prefs.getInt("k", 0));
        // Only 1 and 2 map to names; 3 is expected to give the four-letter string "null".
        assertEquals("EXPONENTIAL", QuizUtils.toModeName(1));
        assertEquals("LINEAR", QuizUtils.toModeName(2));
        assertEquals("null", QuizUtils.toModeName(3));
        Throwable cause = new Throwable();
        RemoteException e = QuizUtils.createRemoteException("m", cause);
        // The cause is expected to go to the "QuizUtils" log entry rather than onto the returned
        // exception.
        assertNull(e.getCause());
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("QuizUtils").get(0);
        assertEquals("m", item.msg);
        assertSame(cause, item.throwable);
    }

    @Test
    public void longListGrowsAndChecksBounds() {
        LongList list = new LongList();
        for (int i = 0; i < 33; i++) {
            list.add(i);
        }
        // After 33 adds the backing array is expected to hold 64 slots, which the test reads by
        // casting the data field.
        assertEquals(64, ((long[]) list.data).length);
        assertEquals(32, list.get(32));
        // -1 and 33 are the first indexes outside 0..32 on each side.
        for (int idx : new int[] {-1, 33}) {
            try {
                list.get(idx);
                fail();
            } catch (IndexOutOfBoundsException e) {
                assertEquals("Invalid index " + idx + ", size is 33", e.getMessage());
            }
        }
    }
}
