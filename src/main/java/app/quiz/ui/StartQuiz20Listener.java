/*
 * Handles a click by opening QuizActivity with the integer 20 under an extra whose key is read
 * from the quiz_number string, then dismissing the dialog it was built with.
 */
package app.quiz.ui;

import soltelin.commerce.R;
import soltelin.commerce.activities.QuizActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class StartQuiz20Listener implements View.OnClickListener {
    public final HomeFragment owner;
    public final Dialog dialog;

    public StartQuiz20Listener(HomeFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intent intent = new Intent(owner.getContext(), QuizActivity.class);
        Context context = owner.getContext();
        // The key comes from a string resource, so QuizActivity must read the same resource to
        // find the value; without a context the key is null.
        intent.putExtra(context != null ? context.getString(R.string.quiz_number) : null, 20);
        Context hostContext = owner.getContext();
        // The activity is started only when a context is attached, but the dialog is dismissed
        // either way.
        if (hostContext != null) {
            hostContext.startActivity(intent);
        }
        dialog.dismiss();
    }
}
