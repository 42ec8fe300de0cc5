package providers;

/**
 * Makes a value on each call.
 */
public interface ValueSupplier {
    Object create();
}
