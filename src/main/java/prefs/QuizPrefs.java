package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Quiz counters and scores, kept in the same "share_pref" file as UserPrefs.
 */
public final class QuizPrefs {
    public final SharedPreferences preferences;
    public final FirebaseAnalytics analytics;

    public QuizPrefs(Context context) {
        preferences = context.getSharedPreferences("share_pref", Context.MODE_PRIVATE);
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Quizzes started.
     */
    public final int getAttempts() {
        return preferences.getInt("quiz_attempts", 0);
    }

    /**
     * Quizzes answered to the last question.
     */
    public final int getCompleteAttempts() {
        return preferences.getInt("complete_attempts", 0);
    }

    public final int getPasses() {
        return preferences.getInt("quiz_passes", 0);
    }

    /**
     * The best percentage of a finished quiz; 0 before the first.
     */
    public final int getBestScore() {
        return preferences.getInt("quiz_score_high", 0);
    }
}
