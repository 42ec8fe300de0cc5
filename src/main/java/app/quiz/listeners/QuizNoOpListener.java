package app.quiz.listeners;

import soltelin.commerce.activities.QuizActivity;

import callbacks.CallbackResult;
import callbacks.ResultCallback;

/**
 * Shared stateless callback; the result is ignored and nothing happens.
 */
public final class QuizNoOpListener implements ResultCallback {
    public static final QuizNoOpListener INSTANCE = new QuizNoOpListener();

    @Override
    public final void onResult(CallbackResult it) {
        int marker = QuizActivity.MARKER;
    }
}
