package app.util2;

/**
 * Helper for one model, picked by its kind.
 */
public final class ModelHelper {
    public final int kind;

    public ModelHelper(int kind) {
        this.kind = kind;
    }
}
