/*
 * The Restart button of the theme prompt launches MainActivity and then finishes every activity in
 * the host's task affinity, so the app comes back reading the newly stored theme.
 */
package app.quiz.ui;

import soltelin.commerce.activities.MainActivity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public final class RestartClickListener implements DialogInterface.OnClickListener {

  public final AboutFragment host;


  public RestartClickListener(final AboutFragment host) {
    this.host = host;
  }


  @Override public final void onClick(DialogInterface dialogInterface, int i) {
    host.startActivity(new Intent(host.getContext(), MainActivity.class));
    Activity activity = host.getActivity();

    // The null check covers a host that is no longer attached to an activity.
    if (activity != null) {
      activity.finishAffinity();
    }
  }
}
