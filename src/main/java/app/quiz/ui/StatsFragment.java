/*
 * Fills the statistics screen on each view creation with six quiz counters from QuizPrefs:
 * attempts, completed attempts, passes, fails, best score and low score, each shown as a plain
 * number. Four values come through QuizPrefs getters, while fails and the low score are read
 * straight from its preferences by key. Nothing is kept between views; each creation reads the
 * preferences again.
 */
package app.quiz.ui;

import soltelin.commerce.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import prefs.QuizPrefs;
import prefs.UserPrefs;

public final class StatsFragment extends BaseFragment {
    /**
     * Assigned in onCreateView; null before the first view is created.
     */
    public QuizPrefs quizPrefs;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Only the map is emptied here, since this fragment opens no database.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_stats, container, false);
        Context userPrefsContext = getContext();
        UserPrefs userPrefs;
        if (userPrefsContext != null) {
            userPrefs = new UserPrefs(userPrefsContext);
        } else {
            userPrefs = null;
        }
        // The UserPrefs object is not stored, but this check still makes a detached fragment throw
        // NullPointerException before any text is set.
        Intrinsics.checkNotNull(userPrefs);
        Context quizPrefsContext = getContext();
        QuizPrefs newQuizPrefs;
        if (quizPrefsContext != null) {
            newQuizPrefs = new QuizPrefs(quizPrefsContext);
        } else {
            newQuizPrefs = null;
        }
        Intrinsics.checkNotNull(newQuizPrefs);
        quizPrefs = newQuizPrefs;
        TextView attemptsTv = view.findViewById(R.id.tv_attempts);
        QuizPrefs attemptsPrefs = quizPrefs;
        // The nested null checks pair, from the inside out, with the throws at the end of the
        // method; quizPrefs was just assigned a checked value, so only the innermost path runs and
        // returns the view.
        if (attemptsPrefs != null) {
            attemptsTv.setText(String.valueOf(attemptsPrefs.getAttempts()));
            TextView completedTv = view.findViewById(R.id.tv_attempts_complete);
            QuizPrefs completedPrefs = quizPrefs;
            if (completedPrefs != null) {
                completedTv.setText(String.valueOf(completedPrefs.getCompleteAttempts()));
                TextView passesTv = view.findViewById(R.id.tv_passes);
                QuizPrefs passesPrefs = quizPrefs;
                if (passesPrefs != null) {
                    passesTv.setText(String.valueOf(passesPrefs.getPasses()));
                    TextView failsTv = view.findViewById(R.id.tv_fails);
                    QuizPrefs failsPrefs = quizPrefs;
                    if (failsPrefs != null) {
                        // Read by key with a default of 0, so a missing entry shows 0 instead of
                        // failing; the key must match the one used to store the fail count.
                        failsTv.setText(String.valueOf(failsPrefs.preferences.getInt("quiz_fails", 0)));
                        TextView bestTv = view.findViewById(R.id.tv_best);
                        QuizPrefs bestPrefs = quizPrefs;
                        if (bestPrefs != null) {
                            // Written as a bare number, without the percent sign the home card
                            // adds.
                            bestTv.setText(String.valueOf(bestPrefs.getBestScore()));
                            TextView worstTv = view.findViewById(R.id.tv_worst);
                            QuizPrefs worstPrefs = quizPrefs;
                            if (worstPrefs != null) {
                                // Same default: with no low score recorded the view shows 0.
                                worstTv.setText(String.valueOf(worstPrefs.preferences.getInt("quiz_score_low", 0)));
                                return view;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
        throw null;
    }
}
