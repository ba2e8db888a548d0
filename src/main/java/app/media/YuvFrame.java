package app.media;

/**
 * A frame of width x height pixels held as planes of int samples: Y, U and V planes of one sample
 * per pixel, or a single RGB plane of three samples per pixel.
 */
public final class YuvFrame {
    public final int width;
    public final int height;
    public final int[][] planes;

    public YuvFrame(int width, int height, int[][] planes) {
        this.width = width;
        this.height = height;
        this.planes = planes;
    }
}
