/*
 * Click handler on the results screen that turns the stored last quiz into a numbered summary and
 * shows it in a themed dialog. It reads the JSON string from quizPrefs, parses it with Gson into a
 * QuestionSet and appends one block per answer. When nothing is stored, the dialog shows a
 * fallback message instead.
 */
package listeners;

import soltelin.commerce.R;
import soltelin.commerce.activities.QuizResultsActivity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.quiz.ui.NoOpDialogListener;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import model.AnswerRecord;
import model.QuestionSet;

/**
 * Lists the last finished quiz, stored as JSON under "quiz_result": each question with the answer
 * chosen and the correct one.
 */
public final class ViewResultsListener implements View.OnClickListener {
    public final QuizResultsActivity activity;
    public final int kind;

    public ViewResultsListener(QuizResultsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String json = activity.quizPrefs.preferences.getString("quiz_result", null);
        StringBuilder text = new StringBuilder();
        if (json != null) {
            int number = 1;
            for (AnswerRecord answer : new Gson().fromJson(json, QuestionSet.class).answers) {
                // For answers a and b the text reads "1. a …" and then "2. b …", and each block
                // ends in a blank line; trim later strips the last one.
                text.append(number++).append(". ").append(answer.question)
                    .append("\nYour answer: ").append(answer.selected)
                    .append(answer.isCorrect ? " (correct)" : " (wrong)")
                    .append("\nCorrect answer: ").append(answer.correct).append("\n\n");
            }
        }
        AlertDialog.Builder builder = (Intrinsics.areEqual(activity.userPrefs.getAppTheme(), activity.getString(R.string.theme_light))) ? new AlertDialog.Builder(activity) : new AlertDialog.Builder(activity, R.style.DarkDialogTheme);
        builder.setTitle("Quiz Results");
        // A stored quiz with no answers also leaves the text empty, so it gets the same fallback
        // as when no result is saved.
        builder.setMessage(text.length() == 0 ? "No finished quiz yet." : text.toString().trim());
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setCancelable(true);
        builder.setPositiveButton("OK", NoOpDialogListener.INSTANCE);
        builder.show();
    }
}
