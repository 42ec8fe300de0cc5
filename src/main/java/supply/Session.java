package supply;

/**
 * A session and the value it carries.
 */
public final class Session {
    private final Object value;

    public Session(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
