/*
 * Click handler for the tips screen that reads and writes the host fragment's currentIndex and
 * calls showTip with the new value. Before the last tip it only advances. On the last tip it shows
 * a dialog whose confirm button hands off to RestartTipsListener and whose cancel button does
 * nothing.
 */
package app.quiz.listeners;

import soltelin.commerce.R;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.quiz.ui.NoOpDialogListener;
import app.quiz.ui.RestartTipsListener;
import app.quiz.ui.TipsFragment;

import java.util.Objects;

/**
 * Steps the tips view forward by one tip. On the last tip it asks whether to start again from the
 * first.
 */
public final class TipNavListener implements View.OnClickListener {
    public final TipsFragment host;
    public final int kind;

    public TipNavListener(TipsFragment host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        int index = host.currentIndex;
        // With tipCount 5, indices 0 to 3 move on to the next tip, and index 4 falls through to
        // the dialog. With tipCount 0, index 0 is not below -1, so the dialog shows too.
        if (index < host.tipCount - 1) {
            int next = index + 1;
            host.currentIndex = next;
            host.showTip(next);
            return;
        }
        // Only the light theme gets the default dialog style, and any other stored value gets
        // DarkDialogTheme; Objects.equals tolerates a null theme.
        AlertDialog.Builder builder = Objects.equals(host.userPrefs.getAppTheme(), host.getString(R.string.theme_light))
                                        ? new AlertDialog.Builder(host.requireContext())
                                        : new AlertDialog.Builder(host.requireContext(), R.style.DarkDialogTheme);
        builder.setTitle("INFO");
        builder.setMessage("That was the last flash card. Start again from the first?");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setCancelable(true);
        builder.setPositiveButton("Start again", new RestartTipsListener(host));
        builder.setNegativeButton("Cancel", NoOpDialogListener.INSTANCE);
        builder.show();
    }
}
