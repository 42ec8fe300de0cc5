/*
 * Opens a title-less, cancelable dialog that offers three quiz lengths. Each button gets its own
 * start listener holding both the owning HomeFragment and the dialog, so the chosen listener can
 * act on each. The dialog is built from the owner's context, so a click while the fragment is
 * detached throws from requireNonNull.
 */
package app.quiz.ui;

import soltelin.commerce.R;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import java.util.Objects;

public final class QuizMenuClickListener implements View.OnClickListener {

  public final HomeFragment owner;


  public QuizMenuClickListener(final HomeFragment owner) {
    this.owner = owner;
  }


  @Override public final void onClick(View view) {
    Dialog dialog = Objects.requireNonNull(owner.getContext() != null
                                             ? new Dialog(owner.getContext())
                                             : null);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.quiz_menu_dialog);
    dialog.setCancelable(true);
    Button btnQuiz20 = dialog.findViewById(R.id.btn_quiz20);
    Button btnQuiz40 = dialog.findViewById(R.id.btn_quiz40);
    Button btnQuiz50 = dialog.findViewById(R.id.btn_quiz50);
    // findViewById returns null when the layout lacks the id, and these checks fail fast before
    // any listener is attached.
    Objects.requireNonNull(btnQuiz20);
    btnQuiz20.setOnClickListener(new StartQuiz20Listener(owner, dialog));
    Objects.requireNonNull(btnQuiz40);
    btnQuiz40.setOnClickListener(new StartQuiz40Listener(owner, dialog));
    Objects.requireNonNull(btnQuiz50);
    btnQuiz50.setOnClickListener(new StartQuiz50Listener(owner, dialog));
    dialog.show();
  }
}
