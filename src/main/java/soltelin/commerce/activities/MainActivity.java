/*
 * Sets up the launcher screen. It picks the light or dark style from the stored theme before
 * inflating the layout, then installs the toolbar as the action bar with a custom title view. On a
 * first unpaid run it shows a notice dialog that only its confirm listener can close. The
 * toolbar's About item sends the nav host to the about destination, and other items fall through
 * to the superclass.
 */
package soltelin.commerce.activities;

import soltelin.commerce.R;

import app.quiz.listeners.DialogCheckboxListener;

import prefs.UserPrefs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

/**
 * The launcher: hosts the home screen and the screens it navigates to, with About in the toolbar's
 * menu. On a first run it shows the notice until the user confirms having read it.
 */
public final class MainActivity extends AppCompatActivity {
    public UserPrefs userPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // UserPrefs reads the same "share_pref" file that the notice listener and later screens
        // use, and it must exist before the theme check below.
        userPrefs = new UserPrefs(this);
        // setTheme runs before setContentView so the inflated views take the chosen style; any
        // stored value other than the light-theme string selects DarkTheme.
        setTheme((Intrinsics.areEqual(userPrefs.getAppTheme(), getString(R.string.theme_light))) ? R.style.AppTheme : R.style.DarkTheme);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);
        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        textView.setText(getString(R.string.app_name));
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        // Passing DISPLAY_SHOW_CUSTOM alone clears the other display flags, so the default title
        // is hidden and only the custom toolbar_title text shows.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // The notice appears only when neither "paid" nor "intro_shown" holds "yes"; a missing key
        // reads as "no", so a fresh install shows it.
        if (!Intrinsics.areEqual(userPrefs.preferences.getString("paid", "no"), "yes")
                && !Intrinsics.areEqual(userPrefs.preferences.getString("intro_shown", "no"), "yes")) {
            showNotice();
        }
    }

    /**
     * The notice closes only through its confirm button, once its box is ticked.
     */
    public final void showNotice() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.notice_dialog);
        // Not cancelable, so back presses and outside touches leave it open.
        dialog.setCancelable(false);
        // The listener gets the checkbox through this holder, together with the activity and the
        // dialog it acts on.
        Ref.ObjectRef checkbox = new Ref.ObjectRef();
        checkbox.element = dialog.findViewById(R.id.notice_check);
        View confirm = dialog.findViewById(R.id.notice_confirm);
        confirm.setOnClickListener(new DialogCheckboxListener(checkbox, this, dialog));
        dialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_about) {
            NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            // The cast fails if the fragment under nav_host_fragment is not a NavHostFragment.
            navHost.getNavController().navigate(R.id.aboutFragment);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
