package app.util2;

import android.os.Message;

public final class MessageBuilder {
    /**
     * Returns a message with the given what code carrying the body as its obj.
     */
    public static Message build(RequestBody body, int what) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = body;
        return message;
    }
}
