package castclient;

/** How an image is to be fetched: its size in pixels (0 for the image's own) and the mode. */
public final class BitmapHints {
    public final int mode;
    public final int width;
    public final int height;

    public BitmapHints(int mode, int width, int height) {
        this.mode = mode;
        this.width = width;
        this.height = height;
    }
}
