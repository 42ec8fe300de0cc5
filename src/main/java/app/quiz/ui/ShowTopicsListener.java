package app.quiz.ui;

import android.view.View;

import app.quiz.nav.NavAction;

public final class ShowTopicsListener implements View.OnClickListener {

  public final HomeFragment owner;


  public ShowTopicsListener(final HomeFragment owner) {
    this.owner = owner;
  }


  @Override public final void onClick(View view) {
    // Navigates from the owner with a NavAction and argument 1, the same call ShowTipsListener
    // makes.
    androidx.lifecycle.b0_2.b(owner).e(new NavAction(null, 1));
  }
}
