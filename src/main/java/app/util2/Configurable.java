package app.util2;

/**
 * A settings object with nothing set; MediaUtils keeps one as a shared constant.
 */
public final class Configurable {
}
