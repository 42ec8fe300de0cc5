package app.util2;

/**
 * A counter's state with nothing counted; MediaUtils keeps one as a shared constant.
 */
public final class CounterState {
}
