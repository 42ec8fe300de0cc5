package app.util2;

/**
 * The host a PlaylistManager works for.
 */
public interface PlaylistInfoListener {
}
