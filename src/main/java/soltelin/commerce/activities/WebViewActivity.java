/*
 * Opens one bundled HTML page, chosen by the launching intent's unit extra, in a WebView with a
 * banner ad, and counts each opening as a read. onCreate loads the banner and starts an
 * interstitial load whose callback stores the ad in interstitialAd. It then bumps reader_count,
 * mirrors it to an analytics user property and builds the asset URL. onBackPressed walks the
 * WebView history first, then on leaving may open MoreAppsActivity and show the interstitial,
 * based on the read count. findCachedViewById memoizes view lookups in findViewCache.
 */
package soltelin.commerce.activities;

import soltelin.commerce.R;

import listeners.WebViewAdListener;

import prefs.UserPrefs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewActivity extends AppCompatActivity {
    public UserPrefs userPrefs;
    /**
     * Null until the load callback delivers an ad, and cleared again when loading fails or the ad
     * is shown, so a non-null value is an ad not yet shown.
     */
    public InterstitialAd interstitialAd;
    public Map<Integer, View> findViewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPrefs = new UserPrefs(this);
        setTheme((Intrinsics.areEqual(userPrefs.getAppTheme(), getString(R.string.theme_light))) ? R.style.AppTheme : R.style.DarkTheme);
        setContentView(R.layout.activity_webview);
        MobileAds.initialize(this, WebViewAdListener.INSTANCE);
        View adViewFound = findViewById(R.id.adView);
        Intrinsics.checkNotNullExpressionValue(adViewFound, "findViewById(R.id.adView)");
        AdView adView = (AdView) adViewFound;
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // One request object serves both the banner and the interstitial load.
        AdRequest adRequest = adRequestBuilder.build();
        adView.loadAd(adRequest);
        // The load is asynchronous and its callback runs later, so the field is usually still null
        // when onCreate continues.
        InterstitialAd.load(this, getString(R.string.fs1id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // With no ad stored, onBackPressed only logs instead of showing one.
                WebViewActivity.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                WebViewActivity.this.interstitialAd = ad;
            }
        });
        InterstitialAd loadedAd = interstitialAd;
        if (loadedAd != null) {
            loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d("Ad", "Ad showed fullscreen content.");
                    // An interstitial can be shown once, and clearing the field keeps a later back
                    // press from showing it again.
                    WebViewActivity.this.interstitialAd = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("Ad", "Ad was dismissed.");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.d("Ad", "Ad failed to show.");
                }
            });
        }
        UserPrefs countPrefs = userPrefs;
        if (countPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
            throw null;
        }
        SharedPreferences.Editor editor = countPrefs.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "prefs.edit()");
        // apply updates the in-memory preferences at once and writes to disk later, so a read of
        // reader_count right after it sees the new value.
        editor.putInt("reader_count", countPrefs.getReaderCount() + 1);
        editor.apply();
        FirebaseAnalytics firebaseAnalytics = countPrefs.firebaseAnalytics;
        String readerCount = String.valueOf(countPrefs.getReaderCount());
        // The property is sent as text: the fifth read sends 5.
        firebaseAnalytics.setUserProperty("READER_COUNT", readerCount);
        // The extra is required, and checkNotNull throws if the intent lacks it.
        String stringExtra = getIntent().getStringExtra(getString(R.string.unit));
        Intrinsics.checkNotNull(stringExtra);
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        String lowerCase = stringExtra.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        StringBuilder sb = new StringBuilder();
        sb.append("file:///android_asset/html/");
        sb.append(lowerCase);
        sb.append(".htm");
        String pageUrl = sb.toString();
        ((WebView) findCachedViewById(R.id.webView)).getSettings().setJavaScriptEnabled(true);
        ((WebView) findCachedViewById(R.id.webView)).getSettings().setSupportZoom(false);
        ((WebView) findCachedViewById(R.id.webView)).getSettings().setBuiltInZoomControls(false);
        ((WebView) findCachedViewById(R.id.webView)).loadUrl(pageUrl);
    }

    /**
     * Returns the view for id from findViewCache, or looks it up through the delegate and stores
     * it. A missing view is not stored, so each call for it searches again and returns null.
     */
    public View findCachedViewById(int id) {
        Map<Integer, View> map = findViewCache;
        View view = map.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages visited inside the WebView and only leaves once there is
        // no history.
        if (((WebView) findCachedViewById(R.id.webView)).canGoBack()) {
            ((WebView) findCachedViewById(R.id.webView)).goBack();
            return;
        }
        UserPrefs moreAppsPrefs = userPrefs;
        if (moreAppsPrefs != null) {
            // Every fifth read opens MoreAppsActivity and every seventh shows the interstitial if
            // one is loaded. A count of 10 opens the app list, 14 shows the ad, 35 does both, and
            // 12 does neither.
            if (moreAppsPrefs.getReaderCount() % 5 == 0) {
                startActivity(new Intent(this, MoreAppsActivity.class));
            }
            UserPrefs adPrefs = userPrefs;
            if (adPrefs != null) {
                if (adPrefs.getReaderCount() % 7 == 0) {
                    InterstitialAd ad = interstitialAd;
                    if (ad != null) {
                        ad.show(this);
                    } else {
                        Log.d("AdError", "The interstitial ad wasn't ready yet.");
                    }
                }
                // Runs in every leaving case, after the app list or ad has been started; the app
                // list is a separate activity, so it stays open after this one closes.
                finish();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
        throw null;
    }
}
