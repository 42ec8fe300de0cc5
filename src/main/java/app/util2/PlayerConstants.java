package app.util2;

import java.util.UUID;

public final class PlayerConstants {
    /**
     * The nil uuid, for scheme data that applies to any scheme.
     */
    public static final UUID DEFAULT_UUID = new UUID(0L, 0L);
}
