package app.quiz.ui;

import android.view.View;

import app.quiz.nav.NavAction;

public final class ShowTipsListener implements View.OnClickListener {

  public final HomeFragment owner;


  public ShowTipsListener(final HomeFragment owner) {
    this.owner = owner;
  }


  /**
   * Navigates from the owner with a NavAction and argument 1, the same call ShowTopicsListener
   * makes.
   */
  @Override public final void onClick(View view) {
    androidx.lifecycle.b0_2.b(owner).e(new NavAction(null, 1));
  }
}
