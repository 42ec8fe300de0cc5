package app.util2;

import android.os.Message;

/**
 * Sends messages on.
 */
public interface Dispatcher {
    void dispatch(Message message);
}
