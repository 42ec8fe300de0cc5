/*
 * Shows flashcard tips one at a time. onCreateView loads ads, restores the last index from the
 * "curr_tip" preference, reads every Tip row from the bundled Room database into the tips list,
 * sets up the progress views and shows the saved tip. showTip is the single place that changes the
 * displayed tip, and it also saves the index so a later visit resumes there. Navigation is handed
 * to TipNavListener and PreviousTipListener, which receive this fragment and work through its
 * public fields.
 */
package app.quiz.ui;

import soltelin.commerce.R;
import soltelin.commerce.database.QuizDB;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import dao.TipDao;
import app.quiz.listeners.QuizUtils;
import app.quiz.listeners.TipNavListener;
import model.Tip;
import prefs.UserPrefs;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class TipsFragment extends BaseFragment {

  public static final int ZERO = 0;

  public UserPrefs userPrefs;

  public List<Tip> tips = CollectionsKt.emptyList();

  public Tip currentTip;

  public int currentIndex;

  public int tipCount;

  public Button btnPrev;

  public Button btnNext;

  public TextView questionTv;

  public RoundCornerProgressBar progressBar;

  public TextView progressTv;

  public Map<Integer, View> viewCache = new LinkedHashMap<>();


  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle sis) {
    View rootView = inflater.inflate(R.layout.fragment_tips, container, false);
    MobileAds.initialize(getContext(), parameter -> {});
    AdView mAdView = rootView.findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    mAdView.loadAd(adRequest);
    userPrefs = Objects.requireNonNull(getContext() != null ? new UserPrefs(getContext()) : null);
    // Defaults to 0 on the first visit. A stored index must still be below the tip count, or
    // showTip throws.
    currentIndex = userPrefs.preferences.getInt("curr_tip", ZERO);
    if (!Objects.equals(userPrefs.preferences.getString("paid", "no"), "yes")
        && !Objects.equals(userPrefs.preferences.getString("intro_shown", "no"), "yes")) {
      // no action is taken here
    }
    // createFromAsset copies the packaged database on first open, and allowMainThreadQueries lets
    // the synchronous read below run on the UI thread.
    QuizDB db = Room.databaseBuilder(
                  requireContext(),
                  QuizDB.class,
                  getString(R.string.database)
                ).createFromAsset(getString(R.string.database)).allowMainThreadQueries().build();
    TipDao tipDao = db.tipDao();
    // The query has zero bind arguments. The query and the cursor are released in the finally
    // block even if a column lookup throws.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Tip", 0);
    tipDao.database.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(tipDao.database, query, false, null);
    ArrayList<Tip> list;
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks the named
      // column.
      int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int tipColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tip");
      // getCount only presizes the list. Rows are added in cursor order, and the query has no
      // ORDER BY.
      list = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        Tip tip = new Tip();
        tip.id = cursor.getInt(idColumn);
        tip.tip = cursor.getString(tipColumn);
        list.add(tip);
      }
    } finally {
      cursor.close();
      query.release();
    }
    // Nothing else reads the database, so it is closed once the tips are loaded.
    db.close();
    tips = list;
    tipCount = list.size();
    progressBar = rootView.findViewById(R.id.progress_bar);
    // The maximum equals the row count, so the progress bar runs from 1 up to tipCount.
    progressBar.setMax(tipCount);
    progressBar.setProgressColor(
      Objects.requireNonNull(getContext() != null
                               ? ContextCompat.getColor(getContext(), R.color.colorAccent)
                               : null));
    progressBar.setProgressBackgroundColor(
      Objects.requireNonNull(getContext() != null
                               ? ContextCompat.getColor(getContext(), R.color.blue_grey_50)
                               : null));
    questionTv = rootView.findViewById(R.id.tip);
    progressTv = rootView.findViewById(R.id.progress_text);
    btnNext = rootView.findViewById(R.id.btn_know);
    btnPrev = rootView.findViewById(R.id.btn_not_know);
    // This call must follow the view lookups above, because showTip writes to questionTv,
    // progressBar and progressTv.
    showTip(currentIndex);
    btnNext.setOnClickListener(new TipNavListener(this, 1));
    btnPrev.setOnClickListener(new PreviousTipListener(this));
    return rootView;
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    viewCache.clear();
  }


  public final void showTip(int index) {
    // The index is saved before the list lookup, so an out-of-range index is still stored even
    // though get then throws.
    QuizUtils.putIntPreference(userPrefs.preferences, "curr_tip", index);
    currentTip = tips.get(index);
    questionTv.setText(currentTip.tip);
    // Progress is taken from the currentIndex field rather than the argument. With currentIndex 4,
    // the bar shows 5 of tipCount.
    progressBar.setProgress(currentIndex + 1);
    // The label shows the tip's database id, not its position in the list. A tip with id 7 in a
    // list of 120 reads "FlashCard 7 of 120".
    progressTv.setText(
      new StringBuilder("FlashCard ")
        .append(currentTip.id)
        .append(" of ")
        .append(tipCount)
        .toString());
  }


  @Override
  public void clearViewCache() {
    viewCache.clear();
  }
}
