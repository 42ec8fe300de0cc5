package app.util2;

/**
 * The playlist as a caller of its child sources.
 */
public final class SourceCaller {
    public final PlaylistManager manager;

    public SourceCaller(PlaylistManager manager) {
        this.manager = manager;
    }
}
