package app.util2;

/**
 * Parameters a Service is built with.
 */
public final class ServiceParams {
}
