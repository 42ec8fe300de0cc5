package pool;

import app.util2.Releasable;

/**
 * Options made by a pool; release() marks them handed back.
 */
public final class Options<T> implements Releasable {
    public boolean released;

    @Override
    public void release() {
        released = true;
    }
}
