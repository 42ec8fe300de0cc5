/*
 * Dialog button callback that does nothing, kept as one shared stateless INSTANCE for buttons that
 * need no action.
 */
package app.quiz.ui;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
