package app.util2;

/**
 * Listens to one holder's source on behalf of the playlist.
 */
public final class ForwardingListener implements EventCollector {
    public final PlaylistManager manager;
    public final SourceEntry holder;

    public ForwardingListener(PlaylistManager manager, SourceEntry holder) {
        this.manager = manager;
        this.holder = holder;
    }
}
