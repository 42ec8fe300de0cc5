package app.util2;

/**
 * Where an event goes: its receiver.
 */
public final class EventTarget {
    public final EventReceiver receiver;

    public EventTarget(EventReceiver receiver) {
        this.receiver = receiver;
    }
}
