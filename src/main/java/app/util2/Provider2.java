package app.util2;

import java.util.concurrent.Future;

/**
 * Provides a value that may still be on its way.
 */
public interface Provider2<T> {
    Future<T> get();
}
