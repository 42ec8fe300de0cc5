package app.util2;

import java.util.concurrent.Future;

/**
 * Provides a value that may still be on its way.
 */
public interface FutureProvider<T> {
    Future<T> get();
}
