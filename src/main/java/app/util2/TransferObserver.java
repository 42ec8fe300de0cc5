package app.util2;

/**
 * Watches data transfers of prepared sources.
 */
public interface TransferObserver {
}
