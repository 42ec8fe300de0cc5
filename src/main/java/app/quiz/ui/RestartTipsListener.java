/*
 * Dialog callback that sends the host TipsFragment back to its first tip.
 */
package app.quiz.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class RestartTipsListener implements DialogInterface.OnClickListener {
    public final TipsFragment host;

    public RestartTipsListener(TipsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(host, "this$0");
        // The button index i is not checked, so any button resets; the stored index and the shown
        // tip both become 0 and stay in step.
        host.currentIndex = 0;
        host.showTip(0);
    }
}
