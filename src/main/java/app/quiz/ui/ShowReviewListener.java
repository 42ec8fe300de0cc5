package app.quiz.ui;

import android.view.View;

import app.quiz.nav.StudyAction;

public final class ShowReviewListener implements View.OnClickListener {

  public final HomeFragment owner;


  public ShowReviewListener(final HomeFragment owner) {
    this.owner = owner;
  }


  @Override public final void onClick(View view) {
    // Navigates from the owner with a StudyAction and argument 1, the same call ShowStudyListener
    // makes.
    androidx.lifecycle.b0_2.b(owner).e(new StudyAction(null, 1));
  }
}
