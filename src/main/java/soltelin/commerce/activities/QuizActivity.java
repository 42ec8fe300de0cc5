/*
 * Runs one practice quiz. onCreate loads up to quizSize random questions from a bundled Room
 * database into questions, binds the question, answer and progress views, and shows the first
 * question. showQuestion draws the question at currentIndex, and getSelectedAnswerText turns a
 * checked radio button id into its answer text. Both read view fields that only onCreate fills,
 * and they throw if called before it. The Next button is wired to AnswerSubmitListener with this
 * activity, back opens a confirm dialog, and each start bumps a stored attempt count.
 */
package soltelin.commerce.activities;

import soltelin.commerce.R;
import soltelin.commerce.database.QuizDB;

import dao.QuestionDao;

import app.quiz.listeners.AnswerSubmitListener;
import app.quiz.listeners.NoOpDialogListener;
import app.quiz.listeners.QuizExitListener;
import app.quiz.listeners.QuizNoOpListener;

import model.Question;
import model.QuestionSet;

import prefs.QuizPrefs;
import prefs.UserPrefs;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class QuizActivity extends AppCompatActivity {
    /**
     * Opened in onCreate with main-thread queries allowed, and closed in onDestroy.
     */
    public QuizDB db;
    /**
     * Zero-based position in questions of the question on screen. It starts at 0 so the first row
     * is drawn first, and showQuestion reads it but never changes it.
     */
    public int currentIndex;
    public TextView question;
    public TextView progressText;
    public ImageView imageView;
    public RadioGroup answerOptions;
    public RadioButton answerOne;
    public RadioButton answerTwo;
    public RadioButton answerThree;
    public RadioButton answerFour;
    public Button btnNext;
    public UserPrefs userPrefs;
    public QuizPrefs quizPrefs;
    public RoundCornerProgressBar progressBar;
    /**
     * Empty until onCreate replaces it with the rows read from the database. It holds fewer than
     * quizSize items when fewer rows match.
     */
    public List<Question> questions = CollectionsKt.emptyList();
    public QuestionSet questionSet = new QuestionSet();
    /**
     * The 10 here is replaced in onCreate by the launching intent's extra, whose fallback is 20,
     * so a launch without the extra gives a 20-question quiz.
     */
    public int quizSize = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPrefs = new UserPrefs(this);
        // The dark style is used for any saved theme other than the light-theme string.
        // setContentView comes after, so the layout is inflated with the chosen style.
        setTheme((Intrinsics.areEqual(userPrefs.getAppTheme(), getString(R.string.theme_light))) ? R.style.AppTheme : R.style.DarkTheme);
        setContentView(R.layout.activity_quiz);
        View toolbarFound = findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbarFound, "findViewById(R.id.toolbar)");
        Toolbar toolbar = (Toolbar) toolbarFound;
        getDelegate().setSupportActionBar(toolbar);
        View titleFound = toolbar.findViewById(R.id.toolbar_title);
        Intrinsics.checkNotNullExpressionValue(titleFound, "mToolbar.findViewById(R.id.toolbar_title)");
        TextView textView = (TextView) titleFound;
        textView.setText("Practice Quiz");
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        // Only the custom-view flag stays set, so the title comes from the toolbar's own TextView.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        MobileAds.initialize(this, QuizNoOpListener.INSTANCE);
        View adViewFound = findViewById(R.id.adView);
        Intrinsics.checkNotNullExpressionValue(adViewFound, "findViewById(R.id.adView)");
        AdView adView = (AdView) adViewFound;
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adView.loadAd(adRequestBuilder.build());
        quizPrefs = new QuizPrefs(this);
        // The extra's key is a string resource, so the caller must store the count under that same
        // resource text.
        quizSize = getIntent().getIntExtra(getString(R.string.quiz_number), 20);
        // The database name also names the asset file the database is first created from.
        RoomDatabase.Builder<QuizDB> databaseBuilder = Room.databaseBuilder(this, QuizDB.class, getString(R.string.database));
        databaseBuilder.createFromAsset(getString(R.string.database));
        // Needed because the question query below runs synchronously inside onCreate; without it
        // Room rejects main-thread queries with IllegalStateException.
        databaseBuilder.allowMainThreadQueries();
        this.db = databaseBuilder.build();
        // Each null check of a field in this class throws UninitializedPropertyAccessException
        // naming the field; quizPrefs was assigned just above, so this one passes.
        QuizPrefs attemptPrefs = quizPrefs;
        if (attemptPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
            throw null;
        }
        // Stores getAttempts() plus one under quiz_attempts. onCreate also runs when the activity
        // is recreated, such as after rotation, and each run adds one.
        SharedPreferences.Editor editor = attemptPrefs.preferences.edit();
        editor.putInt("quiz_attempts", attemptPrefs.getAttempts() + 1);
        editor.apply();
        UserPrefs paidPrefs = userPrefs;
        if (paidPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
            throw null;
        }
        ArrayList<Question> list;
        // Only the exact string yes under paid selects this branch, and a missing key reads as no.
        // Both branches run the same query and build the list the same way.
        if (Intrinsics.areEqual(paidPrefs.preferences.getString("paid", "no"), "yes")) {
            QuizDB quizDB = db;
            if (quizDB == null) {
                Intrinsics.throwUninitializedPropertyAccessException("db");
                throw null;
            }
            QuestionDao questionDao = quizDB.questionDao();
            int limit = quizSize;
            Objects.requireNonNull(questionDao);
            // One bind argument, whose placeholder takes quizSize. With quizSize 20, at most 20
            // rows with id below 500 come back, in a new random order each run.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Question WHERE id<500 ORDER BY RANDOM() LIMIT ?", 1);
            // Bind positions start at 1, matching the single question mark.
            query.bindLong(1, limit);
            ((RoomDatabase) questionDao.database).assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query((RoomDatabase) questionDao.database, query, false, null);
            try {
                // Each column lookup throws IllegalArgumentException if the result lacks that
                // column, before any row is read.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                int ans1Index = CursorUtil.getColumnIndexOrThrow(cursor, "ans1");
                int ans2Index = CursorUtil.getColumnIndexOrThrow(cursor, "ans2");
                int ans3Index = CursorUtil.getColumnIndexOrThrow(cursor, "ans3");
                int ans4Index = CursorUtil.getColumnIndexOrThrow(cursor, "ans4");
                int ansIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ans");
                // Sized from the row count so the list need not grow while rows are added.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Each checkNotNullParameter below throws if that column is null in the row,
                    // so one null text field aborts the whole load.
                    Question item = new Question();
                    item.id = cursor.getInt(idIndex);
                    String questionText = cursor.getString(questionIndex);
                    Intrinsics.checkNotNullParameter(questionText, "<set-?>");
                    item.question = questionText;
                    String ans1 = cursor.getString(ans1Index);
                    Intrinsics.checkNotNullParameter(ans1, "<set-?>");
                    item.ans1 = ans1;
                    String ans2 = cursor.getString(ans2Index);
                    Intrinsics.checkNotNullParameter(ans2, "<set-?>");
                    item.ans2 = ans2;
                    String ans3 = cursor.getString(ans3Index);
                    Intrinsics.checkNotNullParameter(ans3, "<set-?>");
                    item.ans3 = ans3;
                    String ans4 = cursor.getString(ans4Index);
                    Intrinsics.checkNotNullParameter(ans4, "<set-?>");
                    item.ans4 = ans4;
                    String ans = cursor.getString(ansIndex);
                    Intrinsics.checkNotNullParameter(ans, "<set-?>");
                    item.ans = ans;
                    list.add(item);
                }
            } finally {
                // Runs even when reading throws: the cursor is closed and the query object is
                // released back to Room's pool for reuse.
                cursor.close();
                query.release();
            }
        } else {
            // Reached when paid is anything but yes; each step matches the branch above.
            QuizDB quizDB = db;
            if (quizDB == null) {
                Intrinsics.throwUninitializedPropertyAccessException("db");
                throw null;
            }
            QuestionDao questionDao = quizDB.questionDao();
            int limit = quizSize;
            Objects.requireNonNull(questionDao);
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Question WHERE id<500 ORDER BY RANDOM() LIMIT ?", 1);
            query.bindLong(1, limit);
            ((RoomDatabase) questionDao.database).assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query((RoomDatabase) questionDao.database, query, false, null);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                int ans1Index = CursorUtil.getColumnIndexOrThrow(cursor, "ans1");
                int ans2Index = CursorUtil.getColumnIndexOrThrow(cursor, "ans2");
                int ans3Index = CursorUtil.getColumnIndexOrThrow(cursor, "ans3");
                int ans4Index = CursorUtil.getColumnIndexOrThrow(cursor, "ans4");
                int ansIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ans");
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Question item = new Question();
                    item.id = cursor.getInt(idIndex);
                    String questionText = cursor.getString(questionIndex);
                    Intrinsics.checkNotNullParameter(questionText, "<set-?>");
                    item.question = questionText;
                    String ans1 = cursor.getString(ans1Index);
                    Intrinsics.checkNotNullParameter(ans1, "<set-?>");
                    item.ans1 = ans1;
                    String ans2 = cursor.getString(ans2Index);
                    Intrinsics.checkNotNullParameter(ans2, "<set-?>");
                    item.ans2 = ans2;
                    String ans3 = cursor.getString(ans3Index);
                    Intrinsics.checkNotNullParameter(ans3, "<set-?>");
                    item.ans3 = ans3;
                    String ans4 = cursor.getString(ans4Index);
                    Intrinsics.checkNotNullParameter(ans4, "<set-?>");
                    item.ans4 = ans4;
                    String ans = cursor.getString(ansIndex);
                    Intrinsics.checkNotNullParameter(ans, "<set-?>");
                    item.ans = ans;
                    list.add(item);
                }
            } finally {
                cursor.close();
                query.release();
            }
        }
        // From here on showQuestion indexes this list, so an empty result throws
        // IndexOutOfBoundsException when the first question is drawn.
        this.questions = list;
        View questionFound = findViewById(R.id.question);
        Intrinsics.checkNotNullExpressionValue(questionFound, "findViewById(R.id.question)");
        question = (TextView) questionFound;
        View imageFound = findViewById(R.id.imageView);
        Intrinsics.checkNotNullExpressionValue(imageFound, "findViewById(R.id.imageView)");
        imageView = (ImageView) imageFound;
        View optionsFound = findViewById(R.id.answer_options);
        Intrinsics.checkNotNullExpressionValue(optionsFound, "findViewById(R.id.answer_options)");
        answerOptions = (RadioGroup) optionsFound;
        View oneFound = findViewById(R.id.answer_one);
        Intrinsics.checkNotNullExpressionValue(oneFound, "findViewById(R.id.answer_one)");
        answerOne = (RadioButton) oneFound;
        View twoFound = findViewById(R.id.answer_two);
        Intrinsics.checkNotNullExpressionValue(twoFound, "findViewById(R.id.answer_two)");
        answerTwo = (RadioButton) twoFound;
        View threeFound = findViewById(R.id.answer_three);
        Intrinsics.checkNotNullExpressionValue(threeFound, "findViewById(R.id.answer_three)");
        answerThree = (RadioButton) threeFound;
        View fourFound = findViewById(R.id.answer_four);
        Intrinsics.checkNotNullExpressionValue(fourFound, "findViewById(R.id.answer_four)");
        answerFour = (RadioButton) fourFound;
        View nextFound = findViewById(R.id.next_quiz);
        Intrinsics.checkNotNullExpressionValue(nextFound, "findViewById(R.id.next_quiz)");
        btnNext = (Button) nextFound;
        View barFound = findViewById(R.id.progress_bar);
        Intrinsics.checkNotNullExpressionValue(barFound, "findViewById(R.id.progress_bar)");
        progressBar = (RoundCornerProgressBar) barFound;
        View progressTextFound = findViewById(R.id.progress_text);
        Intrinsics.checkNotNullExpressionValue(progressTextFound, "findViewById(R.id.progress_text)");
        progressText = (TextView) progressTextFound;
        RoundCornerProgressBar maxBar = progressBar;
        if (maxBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        // Max is quizSize and showQuestion sets progress to currentIndex + 1, so the bar fills one
        // step per question: at index 4 of 10 it is half full.
        maxBar.setMax(quizSize);
        RoundCornerProgressBar colorBar = progressBar;
        if (colorBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        colorBar.setProgressColor(ContextCompat.getColor(this, R.color.colorAccent));
        RoundCornerProgressBar backgroundBar = progressBar;
        if (backgroundBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        backgroundBar.setProgressBackgroundColor(ContextCompat.getColor(this, R.color.blue_grey_50));
        // Draws the question at currentIndex, which is 0 here, before the Next button's listener
        // is attached.
        showQuestion();
        Button button = btnNext;
        if (button != null) {
            button.setOnClickListener(new AnswerSubmitListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("btnNext");
            throw null;
        }
    }

    /**
     * Redraws the whole question from questions at currentIndex. It clears the checked option,
     * hides the image, sets the question and the ans1 to ans4 texts, then updates the bar and the
     * counter text. Each view field is null-checked in turn, and the first unset one throws.
     */
    public final void showQuestion() {
        RadioGroup radioGroup = answerOptions;
        if (radioGroup != null) {
            // Without this, the previous question's choice would stay checked on the new one.
            radioGroup.clearCheck();
            ImageView image = imageView;
            if (image != null) {
                // The image takes no space in the layout.
                image.setVisibility(View.GONE);
                TextView textView = question;
                if (textView != null) {
                    textView.setText(questions.get(currentIndex).question);
                    RadioButton radioButton = answerOne;
                    if (radioButton != null) {
                        radioButton.setText(questions.get(currentIndex).ans1);
                        RadioButton radioButtonTwo = answerTwo;
                        if (radioButtonTwo != null) {
                            radioButtonTwo.setText(questions.get(currentIndex).ans2);
                            RadioButton radioButtonThree = answerThree;
                            if (radioButtonThree != null) {
                                radioButtonThree.setText(questions.get(currentIndex).ans3);
                                RadioButton radioButtonFour = answerFour;
                                if (radioButtonFour != null) {
                                    radioButtonFour.setText(questions.get(currentIndex).ans4);
                                    RoundCornerProgressBar roundCornerProgressBar = progressBar;
                                    if (roundCornerProgressBar != null) {
                                        // Progress is one-based: at currentIndex 0 the bar shows
                                        // step 1.
                                        roundCornerProgressBar.setProgress(currentIndex + 1);
                                        TextView progressView = progressText;
                                        if (progressView != null) {
                                            // Uses quizSize, not the list size: with quizSize 20
                                            // and index 2 it reads You are on question 3 of 20.
                                            progressView.setText("You are on question " + (currentIndex + 1) + " of " + quizSize);
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("progressText");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("answerFour");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("answerThree");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("answerTwo");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("answerOne");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("question");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("imageView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("answerOptions");
        throw null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The questions are read once in onCreate; the database is closed with the screen.
        db.close();
    }

    /**
     * Replaces the default back handling with a Yes/No dialog. super is not called, so the back
     * key alone never closes the quiz.
     */
    @Override
    public void onBackPressed() {
        UserPrefs currentPrefs = userPrefs;
        if (currentPrefs != null) {
            // The dark dialog style is used for any saved theme other than the light one, matching
            // the choice made in onCreate.
            AlertDialog.Builder builder = (Intrinsics.areEqual(currentPrefs.getAppTheme(), getString(R.string.theme_light))) ? new AlertDialog.Builder(this) : new AlertDialog.Builder(this, R.style.DarkDialogTheme);
            builder.setMessage("Are you sure you want to quit this quiz?");
            builder.setTitle("INFO");
            builder.setIcon(R.mipmap.ic_launcher);
            // Cancelable, so pressing back while the dialog shows dismisses it and the quiz stays
            // open.
            builder.setCancelable(true);
            // The Yes button's listener receives this activity. No does nothing beyond the
            // dialog's own dismissal on click.
            builder.setPositiveButton("Yes", new QuizExitListener(this));
            builder.setNegativeButton("No", NoOpDialogListener.INSTANCE);
            builder.show();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
        throw null;
    }

    /**
     * Maps a radio button id to that button's current text, which showQuestion set from the answer
     * columns. answer_one is tested first and the other three by the switch. Any other id, such as
     * the -1 that RadioGroup reports when nothing is checked, gives an empty string.
     */
    public final String getSelectedAnswerText(int i) {
        if (i != R.id.answer_one) {
            switch (i) {
                case R.id.answer_four:
                    RadioButton buttonFour = answerFour;
                    if (buttonFour != null) {
                        return buttonFour.getText().toString();
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("answerFour");
                    throw null;
                case R.id.answer_three:
                    RadioButton buttonThree = answerThree;
                    if (buttonThree != null) {
                        return buttonThree.getText().toString();
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("answerThree");
                    throw null;
                case R.id.answer_two:
                    RadioButton buttonTwo = answerTwo;
                    if (buttonTwo != null) {
                        return buttonTwo.getText().toString();
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("answerTwo");
                    throw null;
            }
            // An empty string, never null, for any id that matched no button.
            return "";
        }
        RadioButton buttonOne = answerOne;
        if (buttonOne != null) {
            return buttonOne.getText().toString();
        }
        Intrinsics.throwUninitializedPropertyAccessException("answerOne");
        throw null;
    }
}
