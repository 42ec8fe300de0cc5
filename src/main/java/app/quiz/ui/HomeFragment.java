/*
 * Builds the home screen in one pass of onCreateView. It starts the Mobile Ads SDK and loads a
 * banner, then opens the prepopulated Room database and fills a horizontal list with five random
 * tips. It writes quiz counters from QuizPrefs into four text views, gives each button and card a
 * click listener built around this fragment, and draws topic progress from UserPrefs. The
 * preference objects and the database are created again on every view creation and kept in fields;
 * onDestroyView closes that database, so the two calls stay paired. A null context or a missing
 * view id ends in an exception, so the screen is never returned half filled.
 */
package app.quiz.ui;

import soltelin.commerce.R;
import soltelin.commerce.database.QuizDB;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import adapter.TipAdapter;
import dao.TipDao;
import kotlin.jvm.internal.Intrinsics;
import model.Tip;
import prefs.QuizPrefs;
import prefs.UserPrefs;

/**
 * Home screen fragment: quiz statistics, random tips, topic progress and an ad banner.
 */
public final class HomeFragment extends BaseFragment {
    /**
     * Created from the fragment's context in onCreateView; read at the end of it for the
     * covered-topics count.
     */
    public UserPrefs userPrefs;
    /**
     * Source of the attempt, completion, pass and best-score figures on the quiz card; null until
     * onCreateView runs.
     */
    public QuizPrefs quizPrefs;
    /**
     * A new instance is built on each onCreateView and closed in onDestroyView, so each view
     * lifetime owns one open database.
     */
    public QuizDB quizDb;
    public Button btnNotes;
    public Button btnFlashCards;
    public TextView qCardAttempts;
    public TextView qCardComplete;
    public TextView qCardPasses;
    public TextView qCardBest;
    /**
     * The whole quiz-details card, made clickable on its own in addition to the four buttons.
     */
    public LinearLayout quizDetailsLinLayout;
    public LinearLayout notesLinLayout;
    /**
     * Bound to the view with id btn_dict; the click listener it gets is ShowTipsListener.
     */
    public Button btnQuestions;
    public Button btnQuiz;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Runs when the view is torn down: the map is emptied and the database opened by the matching
     * onCreateView is closed, so the next view creation must build a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
        quizDb.close();
    }

    /**
     * Empties only the map; unlike onDestroyView it leaves the database open.
     */
    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Does all setup in a fixed order: ads, preferences, database, tips list, view lookups,
     * counter texts, click listeners, then progress. Later steps read fields set by earlier ones,
     * so the steps cannot be reordered freely. Returns the inflated root only from the innermost
     * branch.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view to the container itself.
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // The shared callback ignores the status, and the banner request below is sent right away
        // without waiting for initialization to finish.
        MobileAds.initialize(getContext(), NoOpCallback.INSTANCE);
        View adViewResult = view.findViewById(R.id.adView);
        Intrinsics.checkNotNullExpressionValue(adViewResult, "rootView.findViewById(R.id.adView)");
        AdView adView = (AdView) adViewResult;
        // A plain request with no targeting extras.
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        adView.loadAd(requestBuilder.build());
        Context userPrefsContext = getContext();
        UserPrefs newUserPrefs;
        // getContext() is null only while the fragment is detached; in that case checkNotNull
        // below throws NullPointerException, so userPrefs is never left null once this line
        // passes.
        if (userPrefsContext != null) {
            newUserPrefs = new UserPrefs(userPrefsContext);
        } else {
            newUserPrefs = null;
        }
        Intrinsics.checkNotNull(newUserPrefs);
        userPrefs = newUserPrefs;
        Context quizPrefsContext = getContext();
        QuizPrefs newQuizPrefs;
        if (quizPrefsContext != null) {
            newQuizPrefs = new QuizPrefs(quizPrefsContext);
        } else {
            newQuizPrefs = null;
        }
        // Same guard as for userPrefs: a detached fragment fails here with NullPointerException.
        Intrinsics.checkNotNull(newQuizPrefs);
        quizPrefs = newQuizPrefs;
        Context databaseContext = getContext();
        QuizDB quizDB;
        if (databaseContext != null) {
            // One string resource names both the database file and the bundled asset it is copied
            // from on first creation, so the asset must carry the database's name.
            RoomDatabase.Builder<QuizDB> builder = Room.databaseBuilder(databaseContext, QuizDB.class, getString(R.string.database));
            builder.createFromAsset(getString(R.string.database));
            // Required by this method: the tip query below runs synchronously on the UI thread
            // during view creation.
            builder.allowMainThreadQueries();
            quizDB = builder.build();
        } else {
            quizDB = null;
        }
        Intrinsics.checkNotNull(quizDB);
        quizDb = quizDB;
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        Context adapterContext = getContext();
        TipAdapter tipAdapter;
        if (adapterContext != null) {
            QuizDB database = quizDb;
            if (database != null) {
                TipDao tipDao = database.tipDao();
                Objects.requireNonNull(tipDao);
                // Returns five rows in random order, so the tips change on each view creation; a
                // table with fewer than five rows returns all of them and an empty table gives an
                // empty list.
                RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM Tip ORDER BY RANDOM() LIMIT 5", 0);
                // Room lets this check pass on the UI thread only because the builder allowed
                // main-thread queries; without that setting it throws IllegalStateException here.
                tipDao.database.assertNotMainThread();
                // The raw cursor and the acquired query object must both be handed back, which the
                // finally block does even when a column lookup or row read throws.
                Cursor cursor = DBUtil.query(tipDao.database, roomQuery, false, null);
                ArrayList<Tip> tips;
                try {
                    // Throws IllegalArgumentException before any row is read if the table has no
                    // id or tip column.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int tipColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tip");
                    // Sized from the row count, so up to five tips fit without the list growing.
                    tips = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Tip tip = new Tip();
                        tip.id = cursor.getInt(idColumn);
                        String string = cursor.getString(tipColumn);
                        // A NULL tip value throws here instead of placing a null string in the
                        // model.
                        Intrinsics.checkNotNullParameter(string, "<set-?>");
                        tip.tip = string;
                        tips.add(tip);
                    }
                } finally {
                    cursor.close();
                    roomQuery.release();
                }
                tipAdapter = new TipAdapter(adapterContext, tips);
            } else {
                // Not reached in a normal run, because quizDb was assigned a checked non-null
                // database just above.
                Intrinsics.throwUninitializedPropertyAccessException("db");
                throw null;
            }
        } else {
            tipAdapter = null;
        }
        Context layoutContext = getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(layoutContext);
        // Horizontal orientation makes the tips scroll sideways in one row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is null only when there was no context, which leaves the list empty.
        recyclerView.setAdapter(tipAdapter);
        // Each lookup is checked: a layout without the id throws at once, with the lookup text as
        // the message.
        View notesButtonView = view.findViewById(R.id.btn_notes);
        Intrinsics.checkNotNullExpressionValue(notesButtonView, "rootView.findViewById(R.id.btn_notes)");
        btnNotes = (Button) notesButtonView;
        View cardsButtonView = view.findViewById(R.id.btn_cards);
        Intrinsics.checkNotNullExpressionValue(cardsButtonView, "rootView.findViewById(R.id.btn_cards)");
        btnFlashCards = (Button) cardsButtonView;
        View dictButtonView = view.findViewById(R.id.btn_dict);
        Intrinsics.checkNotNullExpressionValue(dictButtonView, "rootView.findViewById(R.id.btn_dict)");
        btnQuestions = (Button) dictButtonView;
        View quizButtonView = view.findViewById(R.id.btn_quiz);
        Intrinsics.checkNotNullExpressionValue(quizButtonView, "rootView.findViewById(R.id.btn_quiz)");
        btnQuiz = (Button) quizButtonView;
        View attemptsTextView = view.findViewById(R.id.qCard_attempts);
        Intrinsics.checkNotNullExpressionValue(attemptsTextView, "rootView.findViewById(R.id.qCard_attempts)");
        qCardAttempts = (TextView) attemptsTextView;
        View completeTextView = view.findViewById(R.id.qCard_complete);
        Intrinsics.checkNotNullExpressionValue(completeTextView, "rootView.findViewById(R.id.qCard_complete)");
        qCardComplete = (TextView) completeTextView;
        View passesTextView = view.findViewById(R.id.qCard_passes);
        Intrinsics.checkNotNullExpressionValue(passesTextView, "rootView.findViewById(R.id.qCard_passes)");
        qCardPasses = (TextView) passesTextView;
        View bestTextView = view.findViewById(R.id.qCard_best);
        Intrinsics.checkNotNullExpressionValue(bestTextView, "rootView.findViewById(R.id.qCard_best)");
        qCardBest = (TextView) bestTextView;
        // These nested null checks pair, from the inside out, with the throw statements at the end
        // of the method: the first throw after the innermost block names userPrefs and the last
        // names qCardAttempts. Every field was assigned a checked view above, so a normal run
        // takes only the innermost path.
        TextView attemptsView = qCardAttempts;
        if (attemptsView != null) {
            // Example: with 12 recorded attempts the card reads Total Attempts - 12.
            StringBuilder attemptsText = new StringBuilder("Total Attempts - ");
            QuizPrefs attemptsPrefs = quizPrefs;
            if (attemptsPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                throw null;
            }
            attemptsText.append(attemptsPrefs.getAttempts());
            attemptsView.setText(attemptsText.toString());
            TextView completeView = qCardComplete;
            if (completeView != null) {
                // Example: 9 finished attempts read Completed - 9.
                StringBuilder completeText = new StringBuilder("Completed - ");
                QuizPrefs completePrefs = quizPrefs;
                if (completePrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                    throw null;
                }
                completeText.append(completePrefs.getCompleteAttempts());
                completeView.setText(completeText.toString());
                TextView passesView = qCardPasses;
                if (passesView != null) {
                    StringBuilder passesText = new StringBuilder("Passes - ");
                    QuizPrefs passesPrefs = quizPrefs;
                    if (passesPrefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                        throw null;
                    }
                    passesText.append(passesPrefs.getPasses());
                    passesView.setText(passesText.toString());
                    TextView bestView = qCardBest;
                    if (bestView != null) {
                        StringBuilder bestText = new StringBuilder("Best Score - ");
                        QuizPrefs bestPrefs = quizPrefs;
                        if (bestPrefs == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("quizPrefs");
                            throw null;
                        }
                        bestText.append(bestPrefs.getBestScore());
                        // The percent sign is appended after the stored number, so a best score of
                        // 85 reads Best Score - 85%.
                        bestText.append('%');
                        bestView.setText(bestText.toString());
                        View quizDetailsView = view.findViewById(R.id.quiz_details_linear_layout);
                        Intrinsics.checkNotNullExpressionValue(quizDetailsView, "rootView.findViewById(R.i…iz_details_linear_layout)");
                        quizDetailsLinLayout = (LinearLayout) quizDetailsView;
                        View notesCardView = view.findViewById(R.id.notes_card_linear_layout);
                        Intrinsics.checkNotNullExpressionValue(notesCardView, "rootView.findViewById(R.…notes_card_linear_layout)");
                        notesLinLayout = (LinearLayout) notesCardView;
                        Button notesButton = btnNotes;
                        if (notesButton != null) {
                            // Each click listener is built with this fragment as its only
                            // argument.
                            notesButton.setOnClickListener(new ShowTopicsListener(this));
                            Button cardsButton = btnFlashCards;
                            if (cardsButton != null) {
                                cardsButton.setOnClickListener(new QuizMenuClickListener(this));
                                Button questionsButton = btnQuestions;
                                if (questionsButton != null) {
                                    questionsButton.setOnClickListener(new ShowTipsListener(this));
                                    Button quizButton = btnQuiz;
                                    if (quizButton != null) {
                                        quizButton.setOnClickListener(new ShowStatsListener(this));
                                        LinearLayout quizDetailsLayout = quizDetailsLinLayout;
                                        if (quizDetailsLayout != null) {
                                            // The whole quiz-details and notes cards react to
                                            // clicks as well, separately from their buttons.
                                            quizDetailsLayout.setOnClickListener(new ShowReviewListener(this));
                                            LinearLayout notesLayout = notesLinLayout;
                                            if (notesLayout != null) {
                                                notesLayout.setOnClickListener(new NotesCardListener(this));
                                                UserPrefs currentUserPrefs = userPrefs;
                                                if (currentUserPrefs != null) {
                                                    // The count of covered topics drives both the text
                                                    // and the progress bar below.
                                                    int size = currentUserPrefs.getCoveredTopics().topics.size();
                                                    // Example: 7 covered topics and a total_topics
                                                    // string of 20 give 7 out of 20 Topics Covered.
                                                    View detailView = view.findViewById(R.id.pCard_detail);
                                                    Intrinsics.checkNotNullExpressionValue(detailView, "rootView.findViewById(R.id.pCard_detail)");
                                                    ((TextView) detailView).setText(size + " out of " + getString(R.string.total_topics) + " Topics Covered");
                                                    RoundCornerProgressBar progressBar = view.findViewById(R.id.notes_progress_bar);
                                                    String totalTopics = getString(R.string.total_topics);
                                                    Intrinsics.checkNotNullExpressionValue(totalTopics, "getString(R.string.total_topics)");
                                                    // The total is stored as text and parsed here; a
                                                    // non-numeric value throws NumberFormatException.
                                                    // With max 20 and progress 7 the bar is filled 35
                                                    // percent.
                                                    progressBar.setMax(Float.parseFloat(totalTopics));
                                                    progressBar.setProgress(size);
                                                    Context accentContext = getContext();
                                                    Integer accentColor;
                                                    if (accentContext != null) {
                                                        // The accent color paints the filled part and
                                                        // blue_grey_50 paints the rest; a null context makes
                                                        // checkNotNull throw before either is applied.
                                                        accentColor = ContextCompat.getColor(accentContext, R.color.colorAccent);
                                                    } else {
                                                        accentColor = null;
                                                    }
                                                    Intrinsics.checkNotNull(accentColor);
                                                    progressBar.setProgressColor(accentColor.intValue());
                                                    Context backgroundContext = getContext();
                                                    Integer backgroundColor = null;
                                                    if (backgroundContext != null) {
                                                        backgroundColor = ContextCompat.getColor(backgroundContext, R.color.blue_grey_50);
                                                    }
                                                    Intrinsics.checkNotNull(backgroundColor);
                                                    progressBar.setProgressBackgroundColor(backgroundColor.intValue());
                                                    // The only normal exit; every other path through
                                                    // this method throws.
                                                    return view;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("notesLinLayout");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("quizDetailsLinLayout");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("btnQuiz");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("btnQuestions");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("btnFlashCards");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("btnNotes");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("qCardBest");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("qCardPasses");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("qCardComplete");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("qCardAttempts");
        throw null;
    }
}
