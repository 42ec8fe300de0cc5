/*
 * Moves the host TipsFragment back one tip per click and stops at the first tip.
 */
package app.quiz.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PreviousTipListener implements View.OnClickListener {
    public final TipsFragment host;

    public PreviousTipListener(TipsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(host, "this$0");
        int index = host.currentIndex;
        // At index 0 the click does nothing; at index 3 the index becomes 2 and tip 2 is shown.
        if (index > 0) {
            int previous = index - 1;
            host.currentIndex = previous;
            host.showTip(previous);
        }
    }
}
