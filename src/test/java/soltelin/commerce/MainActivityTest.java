/*
 * Drives MainActivity under Robolectric through the first-run notice, the home cards, navigation
 * from home and the toolbar, the stats screen, the about screen with theme picking, and the saved
 * theme on start. Counters are written into "share_pref" before starting, so the screens read
 * them. The helpers start an activity, find the nav controller, read text and click, and the ones
 * that act idle the main looper so posted work and navigation finish before assertions.
 */
package soltelin.commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import soltelin.commerce.activities.MainActivity;
import soltelin.commerce.activities.MoreAppsActivity;
import soltelin.commerce.activities.QuizActivity;

/**
 * The start, Home and the screens Home and the toolbar menu lead to.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Same file name and mode as UserPrefs, so values written here are what the activity reads.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("share_pref", Context.MODE_PRIVATE);
    }

    static MainActivity start() {
        // setup() takes the activity through create, start and resume; idling the looper then runs
        // posted work such as fragment transactions.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static NavController nav(MainActivity activity) {
        // The cast relies on nav_host_fragment being a NavHostFragment, as MainActivity also does.
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idle after the click so any navigation, dialog or toast it posts is in place before the
        // caller checks.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void noticeStaysUntilTickedThenNeverShowsAgain() {
        // Robolectric starts each test with empty preferences, so neither "paid" nor "intro_shown"
        // is set and the notice is expected.
        MainActivity activity = start();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.notice_confirm).performClick();
        // Confirming with the box unticked only shows a toast and leaves the dialog up.
        assertEquals("please read the notice", ShadowToast.getTextOfLatestToast());
        assertTrue(notice.isShowing());

        ((CheckBox) notice.findViewById(R.id.notice_check)).setChecked(true);
        notice.findViewById(R.id.notice_confirm).performClick();
        assertFalse(notice.isShowing());
        // A ticked confirm closes the notice and stores "yes" under "intro_shown", which onCreate
        // checks on the next start.
        assertEquals("yes", prefs().getString("intro_shown", "no"));

        // Resetting clears the latest-dialog record, so a null afterwards shows that the second
        // start opened no dialog.
        ShadowDialog.reset();
        start();
        assertEquals(null, ShadowDialog.getLatestDialog());
        activity.finish();
    }

    @Test
    public void homeShowsSavedCountersTipsAndTopics() {
        // The stored JSON lists two topics, which the home screen is expected to count out of 10.
        prefs().edit().putInt("quiz_attempts", 4).putInt("complete_attempts", 3).putInt("quiz_passes", 2)
                .putInt("quiz_score_high", 85).putString("covered_topics", "{\"topics\":[\"Banking\",\"Finance\"]}").apply();
        MainActivity activity = start();
        View home = activity.findViewById(R.id.nav_host_fragment);
        assertEquals("Total Attempts - 4", text(home, R.id.qCard_attempts));
        assertEquals("Completed - 3", text(home, R.id.qCard_complete));
        assertEquals("Passes - 2", text(home, R.id.qCard_passes));
        assertEquals("Best Score - 85%", text(home, R.id.qCard_best));
        assertEquals("2 out of 10 Topics Covered", text(home, R.id.pCard_detail));
        // The home list is expected to show 5 items.
        assertEquals(5, ((RecyclerView) home.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void homeButtonsAndCardsOpenTheirScreens() {
        MainActivity activity = start();
        NavController nav = nav(activity);
        // Each pair is the view clicked and the destination it should open; a button and a card
        // can lead to the same screen.
        int[][] routes = {
            {R.id.btn_notes, R.id.topicsFragment}, {R.id.notes_card_linear_layout, R.id.topicsFragment},
            {R.id.btn_dict, R.id.tipsFragment}, {R.id.btn_quiz, R.id.statsFragment},
            {R.id.quiz_details_linear_layout, R.id.statsFragment}};
        for (int[] route : routes) {
            click(activity.findViewById(R.id.nav_host_fragment), route[0]);
            assertEquals(route[1], nav.getCurrentDestination().getId());
            // Pop and idle so the next click starts from home again.
            nav.popBackStack();
            ShadowLooper.idleMainLooper();
        }

        // The cards button opens a dialog of quiz sizes instead of navigating; its 40 button is
        // expected to close it and start QuizActivity with 40 as the quiz size extra.
        click(activity.findViewById(R.id.nav_host_fragment), R.id.btn_cards);
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.btn_quiz40).performClick();
        assertFalse(menu.isShowing());
        android.content.Intent quiz = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(40, quiz.getIntExtra(activity.getString(R.string.quiz_number), 0));
    }

    @Test
    public void statsShowsTheCountersAsNumbers() {
        // Six counters get distinct values, so a field shown in the wrong place would fail the
        // comparison.
        prefs().edit().putInt("quiz_attempts", 7).putInt("complete_attempts", 5).putInt("quiz_passes", 3)
                .putInt("quiz_fails", 2).putInt("quiz_score_high", 90).putInt("quiz_score_low", 40).apply();
        MainActivity activity = start();
        click(activity.findViewById(R.id.nav_host_fragment), R.id.btn_quiz);
        View stats = activity.findViewById(R.id.nav_host_fragment);
        int[] ids = {R.id.tv_attempts, R.id.tv_attempts_complete, R.id.tv_passes, R.id.tv_fails, R.id.tv_best, R.id.tv_worst};
        // Stats shows bare numbers, unlike the labelled text on home.
        String[] expected = {"7", "5", "3", "2", "90", "40"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], text(stats, ids[i]));
        }
    }

    @Test
    public void aboutPicksThemeShowsInfoAndOpensMoreApps() {
        MainActivity activity = start();
        // Calls the handler directly with a fake item, without inflating the menu.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_about));
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.aboutFragment, nav(activity).getCurrentDestination().getId());
        View about = activity.findViewById(R.id.nav_host_fragment);
        assertEquals("version 37 build 9.1.b", text(about, R.id.tv_app_ver));

        click(about, R.id.abtBtn);
        AlertDialog infoDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the start of the message is checked against about_text.
        assertTrue(((TextView) infoDialog.findViewById(android.R.id.message)).getText().toString()
                .startsWith(activity.getString(R.string.about_text)));
        infoDialog.dismiss();

        click(about, R.id.moreBtn);
        assertEquals(MoreAppsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        click(about, R.id.themeBtn);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((Button) picker.findViewById(R.id.btn_ok)).performClick();
        // Pressing OK in the picker is expected to store the dark theme string and then show a
        // restart prompt.
        assertEquals(activity.getString(R.string.theme_dark), prefs().getString("theme", null));
        AlertDialog restart = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the restart is expected to start a new MainActivity and finish this one, so
        // the stored theme is applied in onCreate.
        restart.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savedThemeReachesTheActivities() {
        MainActivity light = start();
        // The dark value is stored after the first start, so only the second activity reads it in
        // onCreate.
        prefs().edit().putString("theme", light.getString(R.string.theme_dark)).apply();
        MainActivity dark = start();
        TypedValue primary = new TypedValue();
        dark.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        // colorPrimary resolves per activity theme: dark_surface under the dark style and
        // colorPrimary under the light one.
        assertEquals(ContextCompat.getColor(dark, R.color.dark_surface), primary.data);
        light.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(ContextCompat.getColor(light, R.color.colorPrimary), primary.data);
    }
}
