/*
 * Handles a click tied to a notice dialog on MainActivity. If the dialog's checkbox is ticked, it
 * records intro_shown as "yes" in the user preferences and dismisses the dialog. Otherwise it
 * leaves the dialog open and shows a centered toast asking the user to read the notice.
 */
package app.quiz.listeners;

import soltelin.commerce.activities.MainActivity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import prefs.UserPrefs;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCheckboxListener implements View.OnClickListener
{
    /**
     * A Kotlin ObjectRef wrapper whose element is cast to CheckBox on every click, so it must hold
     * the dialog's checkbox by then.
     */
    public final Ref.ObjectRef checkbox;
    public final MainActivity activity;
    public final Dialog dialog;

    public DialogCheckboxListener(Ref.ObjectRef checkbox, MainActivity activity, Dialog dialog) {
        this.checkbox = checkbox;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(checkbox, "$checkbox");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        
        if (((CheckBox) checkbox.element).isChecked()) {
            UserPrefs prefs = activity.userPrefs;
            if (prefs != null) {
                SharedPreferences sharedPreferences = prefs.preferences;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Stored as the string "yes". apply updates the in-memory preferences at once and
                // writes to disk in the background.
                editor.putString("intro_shown", "yes");
                editor.apply();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("userPrefs");
                throw null;
            }
            dialog.dismiss();
        } else {
            Toast toastMake = Toast.makeText(activity, "please read the notice", Toast.LENGTH_SHORT);
            Intrinsics.checkNotNullExpressionValue(toastMake, "makeText(this@MainActivi\u2026sage, Toast.LENGTH_SHORT)");
            toastMake.setGravity(Gravity.CENTER, 0, 0);
            toastMake.show();
        }
    }

}
