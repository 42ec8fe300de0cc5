package app.util2;

public final class DispatchSizeTask implements Runnable {
    public final ViewHost owner;
    public final int x;
    public final int y;

    public DispatchSizeTask(ViewHost viewHost, int i, int i2) {
        this.owner = viewHost;
        this.x = i;
        this.y = i2;
    }

    @Override
    public final void run() {
        ViewHost viewHost = this.owner;
        int i = this.x;
        int i2 = this.y;
        // The listener is read when the task runs, not when it is built. A null listener drops the
        // size change.
        SizeListener sizeListener = viewHost.sizeListener;
        if (sizeListener != null) {
            ((ResizeHandler) sizeListener).onSizeChanged(i, i2);
        }
    }
}
