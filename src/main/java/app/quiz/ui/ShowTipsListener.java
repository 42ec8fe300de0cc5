/*
 * A click handler held by a HomeFragment. findNavController needs the owner to sit inside a
 * NavHostFragment, and navigate fails if the current destination has no action_home_to_tips.
 */
package app.quiz.ui;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import soltelin.commerce.R;

public final class ShowTipsListener implements View.OnClickListener {

  public final HomeFragment owner;


  public ShowTipsListener(final HomeFragment owner) {
    this.owner = owner;
  }


  /**
   * Navigates from the owner along the action to the tips screen.
   */
  @Override public final void onClick(View view) {
    NavHostFragment.findNavController(owner).navigate(new ActionOnlyNavDirections(R.id.action_home_to_tips));
  }
}
