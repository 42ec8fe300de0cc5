/*
 * Static helpers: one-call int writes to SharedPreferences, a mode-to-name mapping, and a
 * RemoteException factory that logs.
 */
package app.quiz.listeners;

import android.content.SharedPreferences;
import android.os.RemoteException;

import android.util.Log;

public final class QuizUtils {

    public static void putIntPreference(SharedPreferences prefs, String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Any mode other than 1 or 2 yields the string "null", not a null reference.
     */
    public static String toModeName(int mode) {
        if (mode == 1) return "EXPONENTIAL";
        else if (mode == 2) return "LINEAR";
        return "null";
    }

    /**
     * The message and cause go only to the error log under the tag QuizUtils; the returned
     * RemoteException is built without them.
     */
    public static RemoteException createRemoteException(String message, Throwable cause) {
        Log.e("QuizUtils", message, cause);
        return new RemoteException();
    }

}
