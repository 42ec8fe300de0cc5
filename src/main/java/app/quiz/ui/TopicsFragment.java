/*
 * Lists study topics in a vertical RecyclerView. onCreateView starts ads, reads the covered topics
 * from UserPrefs, loads the topic names from a string array resource and passes both, with the
 * preferences, to TopicsAdapter. The fragment keeps readTopics and userPrefs in public fields, and
 * the adapter receives its own references when it is created.
 */
package app.quiz.ui;

import soltelin.commerce.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.quiz.adapters.TopicsAdapter;
import app.quiz.model.ReadTopics;
import prefs.UserPrefs;

public final class TopicsFragment extends BaseFragment {

  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  public ReadTopics readTopics;

  public UserPrefs userPrefs;


  @Override
  public void clearViewCache() {
    viewCache.clear();
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle sis) {
    View rootView = inflater.inflate(R.layout.fragment_recyclerview, container, false);
    // Ads use the shared TopicsAdListener callback. The ad request goes to the adView in this
    // layout.
    MobileAds.initialize(getContext(), TopicsAdListener.INSTANCE);
    AdView mAdView = rootView.findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    mAdView.loadAd(adRequest);
    userPrefs = Objects.requireNonNull(getContext() != null ? new UserPrefs(getContext()) : null);
    // Covered topics are read once per view creation, so changes made elsewhere show only after
    // the view is rebuilt.
    readTopics = userPrefs.getCoveredTopics();
    // The adapter receives this second UserPrefs instance, while readTopics came from the first
    // one.
    userPrefs = Objects.requireNonNull(getContext() != null ? new UserPrefs(getContext()) : null);
    // Arrays.asList gives a fixed-size list backed by the resource array, so adding or removing
    // through it throws.
    List<String> topicsArr = Arrays.asList(getResources().getStringArray(R.array.topics));
    RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
    // The RecyclerView's own context serves both the layout manager and the adapter.
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    Context ctx = recyclerView.getContext();
    recyclerView.setAdapter(new TopicsAdapter(ctx, topicsArr, readTopics, userPrefs));
    return rootView;
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    viewCache.clear();
  }
}
