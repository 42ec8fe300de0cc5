/*
 * Opens MoreAppsActivity from the host fragment when its view is clicked, using an explicit intent
 * built with the host's context.
 */
package app.quiz.ui;

import soltelin.commerce.activities.MoreAppsActivity;

import android.content.Intent;
import android.view.View;

public final class MoreAppsClickListener implements View.OnClickListener {

  public final AboutFragment host;


  public MoreAppsClickListener(final AboutFragment host) {
    this.host = host;
  }


  @Override public final void onClick(View view) {
    host.startActivity(new Intent(host.getContext(), MoreAppsActivity.class));
  }
}
