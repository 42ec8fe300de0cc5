package app.util2;

/**
 * An event handed to an EventReceiver.
 */
public final class EventPayload {
}
