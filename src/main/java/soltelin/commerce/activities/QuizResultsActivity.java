/*
 * Shows the last stored quiz score as a pass percentage and its complement as a fail percentage,
 * under a custom toolbar title. onCreate sets the theme and toolbar, fills both circle texts from
 * the quiz_score preference, and attaches ViewResultsListener to the view-result button.
 */
package soltelin.commerce.activities;

import soltelin.commerce.R;

import listeners.ViewResultsListener;

import prefs.QuizPrefs;
import prefs.UserPrefs;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.github.pavlospt.CircleView;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class QuizResultsActivity extends AppCompatActivity {
    public UserPrefs userPrefs;
    public QuizPrefs quizPrefs;
    private Map<Integer, View> findViewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPrefs = new UserPrefs(this);
        // The dark style is used for any saved theme other than the light-theme string, before the
        // layout is inflated.
        setTheme((Intrinsics.areEqual(userPrefs.getAppTheme(), getString(R.string.theme_light))) ? R.style.AppTheme : R.style.DarkTheme);
        setContentView(R.layout.activity_quiz_results);
        View toolbarFound = findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbarFound, "findViewById(R.id.toolbar)");
        Toolbar toolbar = (Toolbar) toolbarFound;
        getDelegate().setSupportActionBar(toolbar);
        View titleFound = toolbar.findViewById(R.id.toolbar_title);
        Intrinsics.checkNotNullExpressionValue(titleFound, "mToolbar.findViewById(R.id.toolbar_title)");
        TextView textView = (TextView) titleFound;
        textView.setText("Quiz Results");
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        quizPrefs = new QuizPrefs(this);
        // findViewById infers CircleView from the assignment, so no cast is written here.
        CircleView passView = findViewById(R.id.pass);
        CircleView failView = findViewById(R.id.fail);
        StringBuilder passText = new StringBuilder();
        QuizPrefs passPrefs = quizPrefs;
        if (passPrefs != null) {
            // A missing score reads as 0, which shows 0 % pass.
            passText.append(passPrefs.preferences.getInt("quiz_score", 0));
            passText.append(" %");
            passView.setTitleText(passText.toString());
            StringBuilder failText = new StringBuilder();
            QuizPrefs failPrefs = quizPrefs;
            if (failPrefs != null) {
                // The fail figure is 100 minus the same score: a stored 70 gives 70 % pass and 30
                // % fail, and a missing score gives 0 % and 100 %.
                failText.append(100 - failPrefs.preferences.getInt("quiz_score", 0));
                failText.append(" %");
                failView.setTitleText(failText.toString());
                View resultFound = findViewById(R.id.view_result);
                Intrinsics.checkNotNullExpressionValue(resultFound, "findViewById(R.id.view_result)");
                ((Button) resultFound).setOnClickListener(new ViewResultsListener(this, 0));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
        throw null;
    }

    @Override
    public void onBackPressed() {
        // Hands back handling to the dispatcher, which finishes the activity by default when no
        // callback is registered.
        getOnBackPressedDispatcher().onBackPressed();
    }
}
