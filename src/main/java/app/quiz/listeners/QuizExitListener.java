package app.quiz.listeners;

import soltelin.commerce.activities.QuizActivity;

import android.content.DialogInterface;

import util.Checks;

public final class QuizExitListener implements DialogInterface.OnClickListener {
    public final QuizActivity activity;

    public QuizExitListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        QuizActivity activity = this.activity;
        int marker = QuizActivity.MARKER;
        Checks.checkNotNullParameter(activity, "this$0");
        // The controller is stopped first, so it is no longer running when finish() is called.
        activity.controller.stop();
        activity.finish();
    }
}
