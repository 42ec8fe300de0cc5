package supply;

/**
 * Where the current session is kept; null until one is set.
 */
public final class SessionRegistry {
    public static volatile Session current;
}
