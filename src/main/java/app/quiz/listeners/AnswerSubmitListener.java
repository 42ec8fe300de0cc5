/*
 * Handles the submit tap on a quiz question. It checks that an answer is picked, grades it,
 * appends an AnswerRecord to the activity's question set, and then either moves to the next
 * question or, after the last one, ends the quiz. All state lives on the QuizActivity passed in:
 * the radio group and four option buttons, the question list, the current index, the quiz size,
 * the question set and the QuizPrefs store. On the final question it saves the score, the answers
 * as JSON, the best and low scores, pass or fail counts and attempts. It also updates analytics
 * user properties, then opens the results screen and closes the quiz.
 */
package app.quiz.listeners;

import soltelin.commerce.activities.QuizActivity;
import soltelin.commerce.activities.QuizResultsActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import model.AnswerRecord;
import model.QuestionSet;

import prefs.QuizPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class AnswerSubmitListener implements View.OnClickListener {
    /**
     * This listener reads and changes the activity's fields directly, so the activity must have
     * its views and quizPrefs set before the first tap.
     */
    public final QuizActivity activity;

    public AnswerSubmitListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each lateinit read below is followed by the Kotlin null check.
        // throwUninitializedPropertyAccessException always throws, so the throw null after it is
        // never reached.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        
        RadioGroup radioGroup = activity.answerOptions;
        if (radioGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("answerOptions");
            throw null;
        }
        
        int radioButtonId = radioGroup.getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns -1 when nothing is selected. In that case the user gets
        // a centered toast and nothing is recorded or advanced.
        if (radioButtonId == -1) {
            CharSequence text = "Please select an answer";
            Toast toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
            Intrinsics.checkNotNullExpressionValue(toast, "makeText(this, message, Toast.LENGTH_SHORT)");
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        RadioGroup radioGroup2 = activity.answerOptions;
        if (radioGroup2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("answerOptions");
            throw null;
        }
        
        int selectedId = radioGroup2.getCheckedRadioButtonId();
        // correctAnswer is the answer text of the question at currentIndex, and grading compares
        // it with option labels, not with ids.
        String correctAnswer = activity.questions.get(activity.currentIndex).ans;
        
        boolean answerCorrect = false;
        
        // Each option is checked in turn until the selected one matches the correct answer
        RadioButton radioButton = activity.answerOne;
        if (radioButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("answerOne");
            throw null;
        }
        // An option counts only if it is the checked button and its label equals the answer text
        // exactly. For example, selecting answerTwo labelled "Paris" when ans is "Paris" sets
        // answerCorrect on the second check, and the later checks are skipped.
        if (selectedId == radioButton.getId() && Intrinsics.areEqual(radioButton.getText().toString(), correctAnswer)) {
            answerCorrect = true;
        }
        if (!answerCorrect) {
            radioButton = activity.answerTwo;
            if (radioButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("answerTwo");
                throw null;
            }
            if (selectedId == radioButton.getId() && Intrinsics.areEqual(radioButton.getText().toString(), correctAnswer)) {
                answerCorrect = true;
            }
        }
        if (!answerCorrect) {
            radioButton = activity.answerThree;
            if (radioButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("answerThree");
                throw null;
            }
            if (selectedId == radioButton.getId() && Intrinsics.areEqual(radioButton.getText().toString(), correctAnswer)) {
                answerCorrect = true;
            }
        }
        if (!answerCorrect) {
            radioButton = activity.answerFour;
            if (radioButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("answerFour");
                throw null;
            }
            if (selectedId == radioButton.getId() && Intrinsics.areEqual(radioButton.getText().toString(), correctAnswer)) {
                answerCorrect = true;
            }
        }

        AnswerRecord answer;
        // Both branches build the same record from the question's id, its text, the chosen
        // option's text and the correct answer; only the final correct flag differs.
        if (answerCorrect) {
            QuestionSet questionSet = activity.questionSet;
            answer = new AnswerRecord(
                activity.questions.get(activity.currentIndex).id,
                activity.questions.get(activity.currentIndex).question,
                activity.getSelectedAnswerText(radioButtonId),
                activity.questions.get(activity.currentIndex).ans,
                true
            );
            questionSet.add(answer);
        } else {
            QuestionSet questionSet = activity.questionSet;
            answer = new AnswerRecord(
                activity.questions.get(activity.currentIndex).id,
                activity.questions.get(activity.currentIndex).question,
                activity.getSelectedAnswerText(radioButtonId),
                activity.questions.get(activity.currentIndex).ans,
                false
            );
            questionSet.add(answer);
        }

        int currentIndex = activity.currentIndex;
        // Advances while not on the last question. With quizSize 10, index 8 moves to 9 and shows
        // it, while index 9 falls through to scoring.
        if (currentIndex < activity.quizSize - 1) {
            int newIndex = currentIndex + 1;
            activity.currentIndex = newIndex;
            activity.showQuestion();
            return;
        }

        // The percent is an integer and is truncated: 7 correct of 9 questions gives 700 / 9 = 77.
        // The divisor is the question list size, not quizSize.
        int percentScore = (activity.questionSet.correctCount * 100) / activity.questions.size();
        
        QuizPrefs quizPrefs = activity.quizPrefs;
        if (quizPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
            throw null;
        }
        
        // This attempt's score is stored under quiz_score before the comparisons below.
        QuizUtils.putIntPreference(quizPrefs.preferences, "quiz_score", percentScore);
        
        quizPrefs = activity.quizPrefs;
        if (quizPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
            throw null;
        } else {
            Gson gson = new GsonBuilder().create();
            
            // The whole question set, with every answer record, is serialized to JSON and stored
            // under quiz_result.
            String json = gson.toJson(activity.questionSet);
            Intrinsics.checkNotNullExpressionValue(json, "GsonBuilder().create().toJson(scoreItem)");
            
            SharedPreferences sharedPreferences = quizPrefs.preferences;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("quiz_result", json);
            editor.apply();

            quizPrefs = activity.quizPrefs;
            if (quizPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                throw null;
            }
            
            // Both values are read before either is updated, so the comparisons use the previous
            // best and low. A missing low score reads as 0.
            int bestScore = quizPrefs.getBestScore();
            quizPrefs = activity.quizPrefs;
            if (quizPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                throw null;
            }
            
            sharedPreferences = quizPrefs.preferences;
            int lowScore = sharedPreferences.getInt("quiz_score_low", 0);
            
            // Only a strictly higher score replaces quiz_score_high and the BEST_SCORE analytics
            // property; an equal score leaves them unchanged.
            if (percentScore > bestScore) {
                quizPrefs = activity.quizPrefs;
                if (quizPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                    throw null;
                }
                
                QuizUtils.putIntPreference(quizPrefs.preferences, "quiz_score_high", percentScore);
                FirebaseAnalytics analytics = quizPrefs.analytics;
                String scoreString = String.valueOf(percentScore);
                analytics.setUserProperty("BEST_SCORE", scoreString);
            }
            
            // A stored low of 0 is treated as unset, so the current score becomes the low. For
            // example, low 0 and score 60 writes 60 here, and the next check, 60 < 0, does
            // nothing.
            if (lowScore == 0) {
                quizPrefs = activity.quizPrefs;
                if (quizPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                    throw null;
                }
                QuizUtils.putIntPreference(quizPrefs.preferences, "quiz_score_low", percentScore);
            }
            
            // Later attempts can only lower it: low 40 and score 30 stores 30.
            if (percentScore < lowScore) {
                quizPrefs = activity.quizPrefs;
                if (quizPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                    throw null;
                }
                QuizUtils.putIntPreference(quizPrefs.preferences, "quiz_score_low", percentScore);
            }
            
            // 50 percent is the pass mark. A pass writes getPasses plus one to quiz_passes, and a
            // fail increments quiz_fails, read straight from preferences with a default of 0.
            if (percentScore >= 50) {
                quizPrefs = activity.quizPrefs;
                if (quizPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                    throw null;
                }
                
                sharedPreferences = quizPrefs.preferences;
                editor = sharedPreferences.edit();
                editor.putInt("quiz_passes", quizPrefs.getPasses() + 1);
                editor.apply();
            } else {
                quizPrefs = activity.quizPrefs;
                if (quizPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                    throw null;
                }
                
                sharedPreferences = quizPrefs.preferences;
                editor = sharedPreferences.edit();
                int currentFails = quizPrefs.preferences.getInt("quiz_fails", 0);
                editor.putInt("quiz_fails", currentFails + 1);
                editor.apply();
            }
            
            quizPrefs = activity.quizPrefs;
            if (quizPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                throw null;
            }
            
            sharedPreferences = quizPrefs.preferences;
            editor = sharedPreferences.edit();
            // The attempt counter goes up by one per completed quiz, and the analytics property
            // then takes the count read back from getCompleteAttempts.
            int totalAttempts = quizPrefs.getCompleteAttempts() + 1;
            editor.putInt("complete_attempts", totalAttempts);
            editor.apply();
            
            FirebaseAnalytics analytics = quizPrefs.analytics;
            int attempts = quizPrefs.getCompleteAttempts();
            String attemptsString = String.valueOf(attempts);
            analytics.setUserProperty("QUIZ_ATTEMPTS", attemptsString);
            
            // The quiz activity is finished right after results are launched, so going back does
            // not return to the completed quiz.
            Intent resultsIntent = new Intent(activity, QuizResultsActivity.class);
            activity.startActivity(resultsIntent);
            activity.finish();
        }
    }
}
