package app.quiz.listeners;

import soltelin.commerce.activities.MoreAppsActivity;

import callbacks.CallbackResult;
import callbacks.ResultCallback;

/**
 * Shared stateless callback; the result is ignored and nothing happens.
 */
public final class MoreAppsCloseListener implements ResultCallback {
    public static final MoreAppsCloseListener INSTANCE = new MoreAppsCloseListener();

    @Override
    public final void onResult(CallbackResult it) {
        int i = MoreAppsActivity.MARKER;
    }
}
