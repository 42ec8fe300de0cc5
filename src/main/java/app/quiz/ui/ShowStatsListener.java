package app.quiz.ui;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import soltelin.commerce.R;

public final class ShowStatsListener implements View.OnClickListener {

  public final HomeFragment owner;


  public ShowStatsListener(final HomeFragment owner) {
    this.owner = owner;
  }


  @Override public final void onClick(View view) {
    // Navigates from the owner along the action to the stats screen, the same call ShowReviewListener
    // makes.
    NavHostFragment.findNavController(owner).navigate(new ActionOnlyNavDirections(R.id.action_home_to_stats));
  }
}
