/*
 * Dialog button listener that finishes the QuizActivity it was built with on any click. The button
 * index is ignored, so the same behavior applies to whichever button it is attached to.
 */
package app.quiz.listeners;

import soltelin.commerce.activities.QuizActivity;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class QuizExitListener implements DialogInterface.OnClickListener {
    public final QuizActivity activity;

    public QuizExitListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
