package app.util2;

/**
 * Takes delivered events.
 */
public interface EventReceiver {
    void receive(EventPayload payload);
}
