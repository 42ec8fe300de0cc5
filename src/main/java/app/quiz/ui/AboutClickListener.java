/*
 * Shows the About dialog when its view is clicked, joining two string resources into one message
 * and showing it in an AlertDialog styled by the theme saved in the host's preferences. The host
 * must be attached and its userPrefs set by onCreateView before a click, because the builder and
 * the stored theme both come from it.
 */
package app.quiz.ui;

import soltelin.commerce.R;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.Objects;

public final class AboutClickListener implements View.OnClickListener {

  public final AboutFragment host;


  public AboutClickListener(final AboutFragment host) {
    this.host = host;
  }


  @Override public final void onClick(View view) {
    String infoTxt =
      host.getString(R.string.about_text)
        + "\n\n"
        + host.getString(R.string.licenses_text);
    // A stored light theme gives a builder with the context's default dialog style, and any other
    // value picks DarkDialogTheme. With no context, both branches give null and requireNonNull
    // throws.
    AlertDialog.Builder adBuilder = Objects.requireNonNull(
                                      Objects.equals(host.userPrefs.getAppTheme(),
                                                     host.getString(R.string.theme_light))
                                        ? host.getContext() != null
                                            ? new AlertDialog.Builder(host.getContext())
                                            : null
                                        : host.getContext() != null
                                            ? new AlertDialog.Builder(
                                                  host.getContext(), R.style.DarkDialogTheme)
                                            : null);
    adBuilder.setMessage(infoTxt);
    adBuilder.setTitle("INFO");
    adBuilder.setIcon(R.mipmap.ic_launcher);
    adBuilder.setCancelable(true);
    // The OK button uses the shared NoOpDialogListener.
    adBuilder.setPositiveButton(
                "OK, GOT IT",
                NoOpDialogListener.INSTANCE);
    adBuilder.show();
  }
}
