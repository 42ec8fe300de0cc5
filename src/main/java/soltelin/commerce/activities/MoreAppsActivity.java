/*
 * Shows a two-column grid of other apps under a custom toolbar title, with a banner ad. onCreate
 * picks the light or dark theme from the saved preference and sets up the toolbar. It then starts
 * the ads SDK, loads one banner and builds the grid adapter from two string-array resources. The
 * toolbar home item and the back key both finish the screen.
 */
package soltelin.commerce.activities;

import adapters.MoreAppsAdapter;

import soltelin.commerce.R;

import app.quiz.listeners.MoreAppsCloseListener;

import prefs.UserPrefs;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class MoreAppsActivity extends AppCompatActivity {
    public UserPrefs userPrefs;
    private Map<Integer, View> findViewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPrefs = new UserPrefs(this);
        // The theme is set before setContentView so the inflated views use it; any saved value
        // other than the light-theme string selects the dark theme.
        setTheme((Intrinsics.areEqual(userPrefs.getAppTheme(), getString(R.string.theme_light))) ? R.style.AppTheme : R.style.DarkTheme);
        setContentView(R.layout.activity_recyclerview);
        View toolbarFound = findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbarFound, "findViewById(R.id.toolbar)");
        Toolbar toolbar = (Toolbar) toolbarFound;
        getDelegate().setSupportActionBar(toolbar);
        View titleFound = toolbar.findViewById(R.id.toolbar_title);
        Intrinsics.checkNotNullExpressionValue(titleFound, "mToolbar.findViewById(R.id.toolbar_title)");
        TextView textView = (TextView) titleFound;
        textView.setText("Get More Apps");
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        // setDisplayOptions replaces every display flag with the custom-view flag alone. The
        // action bar's own title and up arrow are therefore hidden, and only the toolbar's title
        // TextView shows text.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // The completion listener goes to the initializer, but the banner request below is sent
        // without waiting for it.
        MobileAds.initialize(this, MoreAppsCloseListener.INSTANCE);
        View adViewFound = findViewById(R.id.adView);
        Intrinsics.checkNotNullExpressionValue(adViewFound, "findViewById(R.id.adView)");
        AdView adView = (AdView) adViewFound;
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adView.loadAd(adRequestBuilder.build());
        // Names and links come from separate arrays and reach the adapter as two lists, each in
        // resource order.
        String[] stringArray = getResources().getStringArray(R.array.app_names);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.app_names)");
        List appNames = ArraysKt.asList(stringArray);
        String[] appLinks = getResources().getStringArray(R.array.app_links);
        Intrinsics.checkNotNullExpressionValue(appLinks, "resources.getStringArray(R.array.app_links)");
        View recyclerFound = findViewById(R.id.recyclerview);
        Intrinsics.checkNotNullExpressionValue(recyclerFound, "findViewById(R.id.recyclerview)");
        RecyclerView recyclerView = (RecyclerView) recyclerFound;
        // Two columns: six apps fill three rows, and a seventh starts a fourth row on its own.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        recyclerView.setAdapter(new MoreAppsAdapter(context, appNames, ArraysKt.asList(appLinks)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        // The item is still passed to the superclass afterwards.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        // The dispatcher runs the default back handling, and finish then ends the screen directly
        // as well.
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }
}
