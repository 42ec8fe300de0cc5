package app.quiz.ui;

import android.view.View;

import app.quiz.nav.ExamAction;

public final class ShowExamListener implements View.OnClickListener {

  public final HomeFragment owner;


  public ShowExamListener(final HomeFragment owner) {
    this.owner = owner;
  }


  @Override public final void onClick(View view) {
    // Navigates from the owner with an ExamAction and argument 1.
    androidx.lifecycle.b0_2.b(owner).e(new ExamAction(null, 1));
  }
}
