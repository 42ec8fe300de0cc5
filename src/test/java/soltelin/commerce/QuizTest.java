/*
 * Runs QuizActivity over the question database, answering a chosen number of questions right. It
 * then checks the stored counters, the results screen and the back-button prompt. A finished quiz
 * feeds the home and stats screens through the same "share_pref" values MainActivityTest reads.
 * Scores are percents of the quiz size: 30 of 50 gives 60, and 10 of 20 gives 50.
 */
package soltelin.commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import soltelin.commerce.activities.MainActivity;
import soltelin.commerce.activities.QuizActivity;
import soltelin.commerce.activities.QuizResultsActivity;

/**
 * A quiz from the database to its results, and the counters a finished quiz updates.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    static QuizActivity startQuiz(int size) {
        // The size goes in as the "quiz_number" extra; setup() runs the activity to resumed, and
        // starting alone already counts an attempt.
        Intent intent = new Intent().putExtra("quiz_number", size);
        return Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
    }

    /** Answers the first `correct` questions right and the rest wrong. */
    static Intent answer(QuizActivity quiz, int correct) {
        // One pass per question; each Next is expected to advance currentIndex, so the right
        // answer is read anew each round.
        for (int i = 0; i < quiz.quizSize; i++) {
            String right = quiz.questions.get(quiz.currentIndex).ans;
            for (RadioButton option : new RadioButton[] {quiz.answerOne, quiz.answerTwo, quiz.answerThree, quiz.answerFour}) {
                // Picks the first option whose match with the right answer equals the wanted
                // outcome: the matching text while i is below correct, otherwise the first
                // non-matching one.
                if (option.getText().toString().equals(right) == (i < correct)) {
                    option.setChecked(true);
                    break;
                }
            }
            quiz.btnNext.performClick();
        }
        // After the last Next the activity is expected to have started the results screen, and
        // this returns that intent.
        return shadowOf(quiz).getNextStartedActivity();
    }

    static SharedPreferences prefs() {
        return MainActivityTest.prefs();
    }

    @Test
    public void quizAsksEveryQuestionGradesAndOpensResults() {
        QuizActivity quiz = startQuiz(50);
        // All 50 requested questions are loaded.
        assertEquals(50, quiz.questions.size());
        assertEquals(1, prefs().getInt("quiz_attempts", 0));
        // Next with nothing checked only shows a toast and stays on the first question.
        quiz.btnNext.performClick();
        assertEquals("Please select an answer", ShadowToast.getTextOfLatestToast());
        assertEquals(0, quiz.currentIndex);

        Intent results = answer(quiz, 30);
        assertTrue(quiz.isFinishing());
        assertEquals(QuizResultsActivity.class.getName(), results.getComponent().getClassName());
        // 30 of 50 right is 60 percent, stored as quiz_score, and the attempt now also counts as
        // complete.
        assertEquals(60, prefs().getInt("quiz_score", -1));
        assertEquals(1, prefs().getInt("complete_attempts", 0));

        QuizResultsActivity screen = Robolectric.buildActivity(QuizResultsActivity.class, results).setup().get();
        // Pass shows the score and fail shows its complement to 100, each followed by " %".
        assertEquals("60 %", ((TextView) screen.findViewById(R.id.pass)).getText().toString());
        assertEquals("40 %", ((TextView) screen.findViewById(R.id.fail)).getText().toString());
        screen.findViewById(R.id.view_result).performClick();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        String shown = ((TextView) list.findViewById(android.R.id.message)).getText().toString();
        String first = quiz.questions.get(0).question;
        // The list numbers questions from 1; the first was answered right, so it reads
        // "(correct)", while the last, answered wrong, ends with the correct answer.
        assertTrue(shown.startsWith("1. " + first + "\nYour answer: " + quiz.questions.get(0).ans + " (correct)"));
        assertTrue(shown.contains("50. " + quiz.questions.get(49).question + "\nYour answer: "));
        assertTrue(shown.endsWith("Correct answer: " + quiz.questions.get(49).ans));
    }

    @Test
    public void finishedQuizzesKeepBestLowPassesAndFails() {
        // Since 50 counts as a pass and 45 as a fail, the pass mark lies above 45 and at most 50.
        answer(startQuiz(20), 10);   // 50: a pass
        answer(startQuiz(20), 4);    // 20: a fail, the new low
        answer(startQuiz(20), 9);    // 45: neither best nor low
        // High stays 50 and low 20 across the three, while quiz_score holds only the latest score.
        assertEquals(50, prefs().getInt("quiz_score_high", 0));
        assertEquals(20, prefs().getInt("quiz_score_low", 0));
        assertEquals(45, prefs().getInt("quiz_score", 0));
        assertEquals(1, prefs().getInt("quiz_passes", 0));
        assertEquals(2, prefs().getInt("quiz_fails", 0));
        assertEquals(3, prefs().getInt("complete_attempts", 0));

        answer(startQuiz(20), 20);   // 100: the new best
        startQuiz(20);               // started, never finished
        // The unfinished start still counts, so attempts reach 5 while completed ones stay at 4.
        assertEquals(5, prefs().getInt("quiz_attempts", 0));
        assertEquals(4, prefs().getInt("complete_attempts", 0));
        MainActivity home = MainActivityTest.start();
        assertEquals("Best Score - 100%", MainActivityTest.text(home.findViewById(R.id.nav_host_fragment), R.id.qCard_best));
        assertEquals("Total Attempts - 5", MainActivityTest.text(home.findViewById(R.id.nav_host_fragment), R.id.qCard_attempts));
        MainActivityTest.click(home.findViewById(R.id.nav_host_fragment), R.id.btn_quiz);
        // Stats is expected to show 100 as the best and 20 as the worst.
        assertEquals("100", MainActivityTest.text(home.findViewById(R.id.nav_host_fragment), R.id.tv_best));
        assertEquals("20", MainActivityTest.text(home.findViewById(R.id.nav_host_fragment), R.id.tv_worst));
    }

    @Test
    public void backAsksBeforeQuitting() {
        QuizActivity quiz = startQuiz(20);
        // Back is expected to ask first rather than leave.
        quiz.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to quit this quiz?",
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The negative button keeps the quiz open; idling lets the dialog's click handling run.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(quiz.isFinishing());

        // The positive button on a second prompt is expected to finish the quiz.
        quiz.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void resultsWithoutAFinishedQuizShowNoneAndTheFailComplement() {
        // Started without an intent, the results screen is expected to show 0 and its complement
        // 100, and its list says no quiz was finished.
        QuizResultsActivity screen = Robolectric.buildActivity(QuizResultsActivity.class).setup().get();
        assertEquals("0 %", ((TextView) screen.findViewById(R.id.pass)).getText().toString());
        assertEquals("100 %", ((TextView) screen.findViewById(R.id.fail)).getText().toString());
        View button = screen.findViewById(R.id.view_result);
        button.performClick();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No finished quiz yet.", ((TextView) list.findViewById(android.R.id.message)).getText().toString());
    }
}
