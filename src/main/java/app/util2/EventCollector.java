package app.util2;

/**
 * Listens to source and DRM events.
 */
public interface EventCollector {
}
