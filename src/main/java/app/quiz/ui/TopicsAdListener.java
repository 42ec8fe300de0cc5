/*
 * A stateless callback for ad SDK initialization, shared through the single INSTANCE. Its body is
 * empty, so the reported status is ignored and has no effect on the caller.
 */
package app.quiz.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class TopicsAdListener implements OnInitializationCompleteListener {

  public static final TopicsAdListener INSTANCE = new TopicsAdListener();


  @Override public final void onInitializationComplete(InitializationStatus result) {
  }
}
