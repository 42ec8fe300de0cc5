package app.util2;

/**
 * A period created from a source for playback.
 */
public interface PlaybackPeriod {
}
