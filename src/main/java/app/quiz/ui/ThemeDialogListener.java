/*
 * Opens the theme choice dialog from the About screen, reusing a generic two-button layout with
 * its texts replaced: the ok button becomes Dark and the cancel button becomes Light. Each button
 * gets a listener holding the host and this dialog, so it can save the choice, dismiss the dialog
 * and show the restart prompt.
 */
package app.quiz.ui;

import soltelin.commerce.R;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.util.Objects;

public final class ThemeDialogListener implements View.OnClickListener {

  public final AboutFragment host;


  public ThemeDialogListener(final AboutFragment host) {
    this.host = host;
  }


  @Override public final void onClick(View view) {
    Dialog mDialog = host.getContext() != null ? new Dialog(host.getContext()) : null;
    if (mDialog != null) {
      mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
    if (mDialog != null) {
      mDialog.setContentView(R.layout.two_button_dialog);
    }
    if (mDialog != null) {
      mDialog.setCancelable(true);
    }
    // The checks above skip setup when no context is attached, and here that case ends in a
    // NullPointerException before any view lookup.
    Objects.requireNonNull(mDialog);
    TextView title = mDialog.findViewById(R.id.title);
    TextView info = mDialog.findViewById(R.id.info);
    Button ok = mDialog.findViewById(R.id.btn_ok);
    Button cancel = mDialog.findViewById(R.id.btn_cancel);
    title.setText("Set theme");
    info.setText("Select theme to use");
    ok.setText("Dark");
    cancel.setText("Light");
    ok.setOnClickListener(new DarkThemeListener(host, mDialog));
    cancel.setOnClickListener(new LightThemeListener(host, mDialog));
    mDialog.show();
  }
}
