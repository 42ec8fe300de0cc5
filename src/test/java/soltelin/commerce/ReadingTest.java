/*
 * Drives the topic list, the topic reader and the More Apps screen through Robolectric, using
 * MainActivityTest's helpers to start the app, click buttons and read text and preferences. Topic
 * rows open WebViewActivity with the topic in the "unit" extra, and each test checks what the user
 * would see. The reader's counter in the "reader_count" preference decides, on the fifth and
 * seventh readings, what closing the page does, so those tests seed the count first.
 */
package soltelin.commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import soltelin.commerce.activities.MainActivity;
import soltelin.commerce.activities.MoreAppsActivity;
import soltelin.commerce.activities.WebViewActivity;

/**
 * Topics, their pages and the More Apps screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    /**
     * RecyclerView creates no view holders until it is measured and laid out, so without these two
     * calls findViewHolderForAdapterPosition returns null. A row outside the 1000 by 2000 area
     * would still come back null.
     */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * The reader needs a topic name in its "unit" extra. "Accounting" leads it to load
     * html/accounting.htm.
     */
    static WebViewActivity read(String topic) {
        Intent intent = new Intent().putExtra("unit", topic);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void tappingATopicOpensItsPageAndCountsItCoveredOnce() {
        MainActivity activity = MainActivityTest.start();
        MainActivityTest.click(activity.findViewById(R.id.nav_host_fragment), R.id.btn_notes);
        RecyclerView topics = activity.findViewById(R.id.recyclerview);
        assertEquals(10, topics.getAdapter().getItemCount());
        RecyclerView.ViewHolder second = row(topics, 1);
        assertEquals("Economics", ((TextView) second.itemView.findViewById(R.id.topic_name)).getText().toString());
        // A topic starts unmarked; the mark appears only once it has been read.
        assertFalse(second.itemView.findViewById(R.id.topic_mark).isShown());

        second.itemView.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Economics", page.getStringExtra(activity.getString(R.string.unit)));
        // The same row is tapped a second time so that the later summary can prove a repeat
        // reading is not counted again.
        row(topics, 1).itemView.performClick();
        assertTrue(row(topics, 1).itemView.findViewById(R.id.topic_mark).isShown());

        // Popping back and idling the main looper lets the home fragment come back and redraw
        // before its summary text is read.
        MainActivityTest.nav(activity).popBackStack();
        ShadowLooper.idleMainLooper();
        // Two taps on one topic still give 1, so covered topics count once each.
        assertEquals("1 out of 10 Topics Covered",
                MainActivityTest.text(activity.findViewById(R.id.nav_host_fragment), R.id.pCard_detail));
    }

    @Test
    public void everyTopicHasItsBundledPage() throws Exception {
        MainActivity activity = MainActivityTest.start();
        for (String topic : activity.getResources().getStringArray(R.array.topics)) {
            // AssetManager.open throws if the page is missing, which fails the test. Names are
            // lowercased, so "Economics" must exist as html/economics.htm. Each stream is closed
            // at once.
            activity.getAssets().open("html/" + topic.toLowerCase() + ".htm").close();
        }
        // The total shown to the user is a separate string resource, so it is checked against the
        // array's length.
        assertEquals(String.valueOf(activity.getResources().getStringArray(R.array.topics).length),
                activity.getString(R.string.total_topics));
    }

    @Test
    public void pageLoadsCountsAndBackWalksHistoryThenCloses() {
        WebViewActivity reader = read("Accounting");
        WebView web = reader.findViewById(R.id.webView);
        assertEquals("file:///android_asset/html/accounting.htm", shadowOf(web).getLastLoadedUrl());
        // A single reading raises the count from 0 to 1.
        assertEquals(1, MainActivityTest.prefs().getInt("reader_count", 0));

        // With two history entries the WebView can go back. The first back press steps back to the
        // page without the anchor and leaves the activity open. The second press finds no earlier
        // entry and finishes.
        shadowOf(web).pushEntryToHistory("file:///android_asset/html/accounting.htm");
        shadowOf(web).pushEntryToHistory("file:///android_asset/html/accounting.htm#terms");
        reader.onBackPressed();
        assertFalse(reader.isFinishing());
        assertEquals("file:///android_asset/html/accounting.htm", web.getUrl());
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
        // A count of 1 is neither the fifth nor the seventh reading, so closing starts nothing.
        assertNull(shadowOf(reader).getNextStartedActivity());
    }

    @Test
    public void everyFifthReadingOpensMoreAppsAndEverySeventhOnlyTriesTheAd() {
        // Seeding 4 makes this reading the fifth (4 + 1 = 5), which sends the user to More Apps on
        // back.
        MainActivityTest.prefs().edit().putInt("reader_count", 4).apply();
        WebViewActivity fifth = read("Banking");
        fifth.onBackPressed();
        assertEquals(MoreAppsActivity.class.getName(), shadowOf(fifth).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fifth.isFinishing());

        // Seeding 6 makes this the seventh reading. Here InterstitialAd.load always calls
        // onAdFailedToLoad, so no ad is ever kept, nothing starts, and the reader simply finishes.
        MainActivityTest.prefs().edit().putInt("reader_count", 6).apply();
        WebViewActivity seventh = read("Banking");
        seventh.onBackPressed();
        assertNull(seventh.interstitialAd);
        assertNull(shadowOf(seventh).getNextStartedActivity());
        assertTrue(seventh.isFinishing());
    }

    @Test
    public void moreAppsListsAppsOpensTheirLinksAndHomeCloses() {
        MoreAppsActivity more = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        RecyclerView apps = more.findViewById(R.id.recyclerview);
        String[] names = more.getResources().getStringArray(R.array.app_names);
        assertEquals(names.length, apps.getAdapter().getItemCount());
        RecyclerView.ViewHolder last = row(apps, names.length - 1);
        // Each app row is itself the TextView that shows the name.
        assertEquals(names[names.length - 1], ((TextView) last.itemView).getText().toString());
        last.itemView.performClick();
        Intent link = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // Names and links are parallel arrays, so the row at index i opens the link at the same
        // index.
        assertEquals(more.getResources().getStringArray(R.array.app_links)[names.length - 1], link.getDataString());

        // The toolbar's home item closes the screen.
        more.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(more.isFinishing());
    }
}
