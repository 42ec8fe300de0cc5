/*
 * Runnable that forwards a stored width and height to the owner's size listener, reading the
 * listener when run and skipping the call when it is null.
 */
package app.util2;

public final class DispatchSizeTask implements Runnable {
    public final ViewHost owner;
    public final int width;
    public final int height;

    public DispatchSizeTask(ViewHost owner, int width, int height) {
        this.owner = owner;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        SizeListener sizeListener = owner.sizeListener;
        if (sizeListener != null) {
            ((ResizeHandler) sizeListener).onSizeChanged(width, height);
        }
    }
}
