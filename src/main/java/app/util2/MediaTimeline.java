package app.util2;

/**
 * A timeline, known by its number of windows.
 */
public class MediaTimeline {
    public static final MediaTimeline EMPTY = new MediaTimeline(0);

    private final int windowCount;

    public MediaTimeline(int windowCount) {
        this.windowCount = windowCount;
    }

    public int windowCount() {
        return windowCount;
    }
}
