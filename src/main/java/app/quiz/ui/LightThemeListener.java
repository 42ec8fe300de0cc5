/*
 * Handles the Light choice in the theme dialog. It stores the light theme string under "theme" in
 * the private "share_pref" preferences, closes the choice dialog and asks the host to show the
 * restart prompt.
 */
package app.quiz.ui;

import soltelin.commerce.R;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class LightThemeListener implements View.OnClickListener {

  public final AboutFragment host;

  public final Dialog dialog;


  public LightThemeListener(final AboutFragment host, final Dialog dialog) {
    this.host = host;
    this.dialog = dialog;
  }


  @Override public final void onClick(View view) {
    Context context1 = host.getContext();

    if (context1 != null) {
      final SharedPreferences sharedPreferences = context1.getSharedPreferences("share_pref", Context.MODE_PRIVATE);
      FirebaseAnalytics.getInstance(context1);
      String theme = host.getString(R.string.theme_light);
      final SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putString("theme", theme);
      // apply writes to disk in the background, so the file may not be updated yet when the
      // restart prompt appears, though the in-memory preferences already hold the value.
      editor.apply();
    }

    // These two calls run even when no context is attached, and in that case no theme is saved.
    dialog.dismiss();
    host.showThemeDialog();
  }
}
