package pool;

/**
 * A pool's holder; MediaUtils(Holder) takes one without keeping it.
 */
public final class Holder {
}
