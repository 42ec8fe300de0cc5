/*
 * Receives the Mobile Ads initialization result and ignores it; HomeFragment passes the shared
 * INSTANCE when starting the SDK.
 */
package app.quiz.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpCallback implements OnInitializationCompleteListener {
    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
