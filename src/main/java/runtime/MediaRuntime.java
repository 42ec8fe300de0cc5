package runtime;

import supply.Session;
import supply.SessionRegistry;

/**
 * The media runtime; get() returns the session current when it is called.
 */
public final class MediaRuntime {
    public static final MediaRuntime instance = new MediaRuntime();

    public Session get() {
        return SessionRegistry.current;
    }
}
