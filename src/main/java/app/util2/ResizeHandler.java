package app.util2;

/**
 * A size listener told the new width and height.
 */
public interface ResizeHandler extends SizeListener {
    void onSizeChanged(int width, int height);
}
