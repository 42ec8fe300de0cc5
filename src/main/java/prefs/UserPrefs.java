package prefs;

import soltelin.commerce.R;

import android.content.Context;
import android.content.SharedPreferences;

import app.quiz.model.ReadTopics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

/**
 * The app's settings in the "share_pref" file: theme, intro and paid flags, reader count and the
 * topics read so far.
 */
public final class UserPrefs {
    public final SharedPreferences preferences;
    public final FirebaseAnalytics firebaseAnalytics;
    public final String lightTheme;

    public UserPrefs(Context context) {
        preferences = context.getSharedPreferences("share_pref", Context.MODE_PRIVATE);
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        lightTheme = context.getString(R.string.theme_light);
    }

    /**
     * The stored theme string; the light theme until one is chosen.
     */
    public final String getAppTheme() {
        return preferences.getString("theme", lightTheme);
    }

    public final int getReaderCount() {
        return preferences.getInt("reader_count", 0);
    }

    /**
     * The topics read so far, kept as JSON; empty until the first one is opened.
     */
    public final ReadTopics getCoveredTopics() {
        String json = preferences.getString("covered_topics", null);
        return json == null ? new ReadTopics() : new Gson().fromJson(json, ReadTopics.class);
    }

    public final void setCoveredTopics(ReadTopics readTopics) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("covered_topics", new Gson().toJson(readTopics));
        editor.apply();
    }
}
