package app.util2;

/**
 * A playback period known by its id.
 */
public final class MaskedPeriod implements PlaybackPeriod {
    public final Object id;

    public MaskedPeriod(Object id) {
        this.id = id;
    }
}
