package app.quiz.ui;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import soltelin.commerce.R;

public final class ShowTopicsListener implements View.OnClickListener {

  public final HomeFragment owner;


  public ShowTopicsListener(final HomeFragment owner) {
    this.owner = owner;
  }


  @Override public final void onClick(View view) {
    // Navigates from the owner along the action to the topics screen, the same call NotesCardListener
    // makes.
    NavHostFragment.findNavController(owner).navigate(new ActionOnlyNavDirections(R.id.action_home_to_topics));
  }
}
