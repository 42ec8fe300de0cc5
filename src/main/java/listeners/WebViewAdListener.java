/*
 * Answers the Mobile Ads initialization callback without acting on it; one shared, stateless
 * instance is kept in INSTANCE.
 */
package listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class WebViewAdListener implements OnInitializationCompleteListener {
    public static final WebViewAdListener INSTANCE = new WebViewAdListener();

    /**
     * The status passed in is ignored, so completed initialization starts nothing further.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus it) {
    }
}
