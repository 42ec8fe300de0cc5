package app.util2;

/**
 * A service built from its parameters and a supplied value.
 */
public final class Service {
    public final ServiceParams params;
    public final Object value;

    public Service(ServiceParams params, Object value) {
        this.params = params;
        this.value = value;
    }
}
