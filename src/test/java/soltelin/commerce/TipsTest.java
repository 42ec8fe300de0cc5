/*
 * Exercises the flash-card screen opened from the home fragment's btn_dict: stepping forward and
 * back, keeping the card position in the "curr_tip" preference, and the prompt shown after the
 * last card. A separate check counts this process's open file descriptors on quiz.db to confirm
 * that leaving the screen closes the database.
 */
package soltelin.commerce;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import soltelin.commerce.activities.MainActivity;

/**
 * The flash cards: stepping, the kept position and starting again after the last one.
 */
@RunWith(RobolectricTestRunner.class)
public class TipsTest {

    /**
     * Returns the navigation host rather than the activity so that later lookups find the views of
     * whichever fragment is showing.
     */
    static View openTips(MainActivity activity) {
        MainActivityTest.click(activity.findViewById(R.id.nav_host_fragment), R.id.btn_dict);
        return activity.findViewById(R.id.nav_host_fragment);
    }

    @Test
    public void stepsThroughTipsAndKeepsThePosition() {
        MainActivity activity = MainActivityTest.start();
        View tips = openTips(activity);
        assertEquals("FlashCard 1 of 20", MainActivityTest.text(tips, R.id.progress_text));
        // On the first card, "not know" does not go below card 1. The steps that follow run 1, 2,
        // 3, 4 and back to 3.
        MainActivityTest.click(tips, R.id.btn_not_know);
        assertEquals("FlashCard 1 of 20", MainActivityTest.text(tips, R.id.progress_text));
        MainActivityTest.click(tips, R.id.btn_know);
        MainActivityTest.click(tips, R.id.btn_know);
        MainActivityTest.click(tips, R.id.btn_know);
        MainActivityTest.click(tips, R.id.btn_not_know);
        assertEquals("FlashCard 3 of 20", MainActivityTest.text(tips, R.id.progress_text));

        // The card position outlives leaving the screen: on reopening it still shows card 3.
        MainActivityTest.nav(activity).popBackStack();
        ShadowLooper.idleMainLooper();
        tips = openTips(activity);
        assertEquals("FlashCard 3 of 20", MainActivityTest.text(tips, R.id.progress_text));
    }

    /** Descriptors this process holds on the app's question database. */
    static long openDatabaseFiles() throws IOException {
        // toRealPath resolves links so that the path compares equal to what readSymbolicLink
        // returns. It throws if the database file does not exist yet.
        Path database = RuntimeEnvironment.getApplication().getDatabasePath("quiz.db").toPath().toRealPath();
        // /proc/self/fd is a Linux feature, with one link per open descriptor of this process.
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.filter(fd -> {
                try {
                    return Files.readSymbolicLink(fd).equals(database);
                } catch (IOException gone) {
                    return false;
                }
            }).count();
        }
    }

    @Test
    public void reopeningTipsLeavesNoDatabaseOpen() throws IOException {
        MainActivity activity = MainActivityTest.start();
        // One round of opening and closing comes before the baseline, so that the database file
        // exists and any handle kept across visits is already counted.
        openTips(activity);
        MainActivityTest.nav(activity).popBackStack();
        ShadowLooper.idleMainLooper();
        long open = openDatabaseFiles();
        for (int i = 0; i < 3; i++) {
            openTips(activity);
            MainActivityTest.nav(activity).popBackStack();
            ShadowLooper.idleMainLooper();
        }
        // An equal count after three more rounds shows that each visit closes what it opens.
        assertEquals(open, openDatabaseFiles());
    }

    @Test
    public void pastTheLastTipOffersToStartAgain() {
        // The stored position is zero-based: 19 shows card 20, and 0 shows card 1.
        MainActivityTest.prefs().edit().putInt("curr_tip", 19).apply();
        MainActivity activity = MainActivityTest.start();
        View tips = openTips(activity);
        assertEquals("FlashCard 20 of 20", MainActivityTest.text(tips, R.id.progress_text));
        // "Know" on the last card offers to start again instead of advancing.
        MainActivityTest.click(tips, R.id.btn_know);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // Declining leaves the position on the last card.
        again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("FlashCard 20 of 20", MainActivityTest.text(tips, R.id.progress_text));

        MainActivityTest.click(tips, R.id.btn_know);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("FlashCard 1 of 20", MainActivityTest.text(tips, R.id.progress_text));
        assertEquals(0, MainActivityTest.prefs().getInt("curr_tip", -1));
    }
}
