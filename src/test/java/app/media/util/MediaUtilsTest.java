/*
 * Exercises MediaUtils' static helpers under Robolectric: array membership, type conversion,
 * animator merging, MediaFormat writes and mime type splitting. It also covers the pooled object
 * and the session lookup on its INSTANCE.
 */
package app.media.util;

import static org.junit.Assert.*;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.media.MediaFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pool.Options;
import supply.Session;
import supply.SessionRegistry;

@RunWith(RobolectricTestRunner.class)
public class MediaUtilsTest {
    @Test
    public void helpersAndPool() {
        assertTrue(MediaUtils.contains(new int[] {1, 2}, 2));
        assertFalse(MediaUtils.contains(new int[] {1}, 2));
        // new String("b") is a distinct object from the literal, so a match here means equals is
        // used, not identity.
        assertTrue(MediaUtils.containsElement(new Object[] {"a", new String("b")}, "b"));
        assertFalse(MediaUtils.containsElement(null, "b"));
        // Only two inputs are pinned: 4 is expected to give 5, and 3 to give 0.
        assertEquals(5, MediaUtils.convertType(4));
        assertEquals(0, MediaUtils.convertType(3));

        Animator slow = ValueAnimator.ofInt(0, 1).setDuration(200);
        slow.setStartDelay(100);
        List<Animator> list = new ArrayList<>(Arrays.asList(slow, ValueAnimator.ofInt(0, 1).setDuration(250)));
        AnimatorSet set = new AnimatorSet();
        MediaUtils.playTogether(set, list);
        // The first animator's duration is expected to grow from 200 to 300, its 100 start delay
        // plus 200, and the set to hold three children, one more than the two in the list.
        assertEquals(300, list.get(0).getDuration());
        assertEquals(3, set.getChildAnimations().size());

        MediaFormat format = new MediaFormat();
        // A value of -1 is expected to be skipped, leaving the key absent.
        MediaUtils.maybeSetInteger(format, "w", -1);
        assertFalse(format.containsKey("w"));
        MediaUtils.maybeSetInteger(format, "w", 5);
        assertEquals(5, format.getInteger("w"));
        MediaUtils.setCsdBuffers(format, Arrays.asList(new byte[] {1}, new byte[] {2}));
        // The second buffer lands under "csd-1", so buffers are expected to be keyed in list
        // order.
        assertEquals(2, format.getByteBuffer("csd-1").get(0));

        Object options = MediaUtils.INSTANCE.create();
        MediaUtils.INSTANCE.release(options);
        assertTrue(((Options<?>) options).released);
        // SessionRegistry.current is static and shared, so it is put back to null after the check,
        // and run() is then called with no session set.
        SessionRegistry.current = new Session("v");
        assertEquals("v", MediaUtils.INSTANCE.get());
        SessionRegistry.current = null;
        MediaUtils.INSTANCE.run();
    }

    @Test
    public void mimeTypeSplit() {
        assertTrue(MediaUtils.isAudio("audio/mp4a-latm"));
        assertTrue(MediaUtils.isVideo("video/avc"));
        assertFalse(MediaUtils.isVideo("audio/opus"));
        assertFalse(MediaUtils.isAudio(null));
        // A leading slash yields an empty top-level type, while a string with no slash is
        // rejected.
        assertEquals("", MediaUtils.getTopLevelType("/x"));
        try {
            MediaUtils.getTopLevelType("audio");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Invalid mime type: audio", e.getMessage());
        }
    }
}
