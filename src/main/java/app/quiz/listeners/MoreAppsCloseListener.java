/*
 * Mobile Ads initialization callback that ignores the InitializationStatus it receives; one shared
 * INSTANCE is provided.
 */
package app.quiz.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MoreAppsCloseListener implements OnInitializationCompleteListener {
    public static final MoreAppsCloseListener INSTANCE = new MoreAppsCloseListener();

    @Override
    public final void onInitializationComplete(InitializationStatus it) {
    }
}
