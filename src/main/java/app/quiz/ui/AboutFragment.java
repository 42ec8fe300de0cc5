/*
 * Hosts the About screen. onCreateView inflates the layout, creates the UserPrefs that the click
 * listeners read through the public field, writes a fixed version label and wires three buttons to
 * the theme, about and more-apps listeners. showThemeDialog is the follow-up that both theme
 * listeners call after a choice is saved, and its Restart button hands control to
 * RestartClickListener. viewCache is emptied by clearViewCache and again when the view is
 * destroyed.
 */
package app.quiz.ui;

import soltelin.commerce.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import prefs.UserPrefs;

public final class AboutFragment extends BaseFragment {

  public UserPrefs userPrefs;

  public Map<Integer, View> viewCache = new LinkedHashMap<>();


  @Override
  public void clearViewCache() {
    viewCache.clear();
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle sis) {
    View rootView = inflater.inflate(R.layout.fragment_about, container, false);
    // This must run before any listener fires, because AboutClickListener and showThemeDialog read
    // userPrefs. With no context attached, requireNonNull throws here.
    userPrefs = Objects.requireNonNull(getContext() != null ? new UserPrefs(getContext()) : null);
    TextView appver = rootView.findViewById(R.id.tv_app_ver);
    Button themeBtn = rootView.findViewById(R.id.themeBtn);
    Button aboutBtn = rootView.findViewById(R.id.abtBtn);
    Button moreBtn = rootView.findViewById(R.id.moreBtn);
    appver.setText("version 37 build 9.1.b");
    themeBtn.setOnClickListener(new ThemeDialogListener(this));
    aboutBtn.setOnClickListener(new AboutClickListener(this));
    moreBtn.setOnClickListener(new MoreAppsClickListener(this));
    return rootView;
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    viewCache.clear();
  }


  public final void showThemeDialog() {
    // A stored value equal to the dark theme string gives the default-style builder. Every other
    // value, including a missing one, gives DarkDialogTheme.
    AlertDialog.Builder adBuilder = Objects.equals(userPrefs.getAppTheme(), getString(R.string.theme_dark))
                                      ? getContext() != null
                                          ? new AlertDialog.Builder(getContext())
                                          : null
                                      : getContext() != null
                                          ? new AlertDialog.Builder(
                                                getContext(), R.style.DarkDialogTheme)
                                          : null;
    Objects.requireNonNull(adBuilder);
    adBuilder.setMessage("You need to close and re-open the app to apply the selected theme.");
    adBuilder.setTitle("Restart to Apply Theme");
    adBuilder.setIcon(R.mipmap.ic_launcher);
    adBuilder.setCancelable(true);
    // "Restart" relaunches MainActivity and finishes the task. "Cancel" uses the shared
    // NoOpDialogListener.
    adBuilder.setPositiveButton("Restart", new RestartClickListener(this));
    adBuilder.setNegativeButton(
                "Cancel",
                NoOpDialogListener.INSTANCE);
    adBuilder.show();
  }
}
