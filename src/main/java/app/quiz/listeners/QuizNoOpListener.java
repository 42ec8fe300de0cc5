/*
 * Mobile Ads initialization callback with an empty body, so the completion status is discarded;
 * one shared INSTANCE is provided.
 */
package app.quiz.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class QuizNoOpListener implements OnInitializationCompleteListener {
    public static final QuizNoOpListener INSTANCE = new QuizNoOpListener();

    @Override
    public final void onInitializationComplete(InitializationStatus it) {
    }
}
