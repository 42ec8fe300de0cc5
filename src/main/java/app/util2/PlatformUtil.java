package app.util2;

import android.os.Looper;

/**
 * Facts about the platform the code runs on.
 */
public final class PlatformUtil {
    /**
     * Returns the calling thread's looper, or the main looper when the thread has none.
     */
    public static Looper getLooper() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }
}
