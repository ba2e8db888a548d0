package app.media;

/** Converts one full-range YUV pixel (BT.601) to RGB. */
public final class YuvPixelConverter {
    private YuvPixelConverter() {
    }

    /** Writes the pixel's red, green and blue, each clamped to 0..255, to rgb[index..index + 2]. */
    public static void convertPixel(int y, int u, int v, int index, int[] rgb) {
        int d = u - 128;
        int e = v - 128;
        rgb[index] = clamp(Math.round(y + 1.402f * e));
        rgb[index + 1] = clamp(Math.round(y - 0.344136f * d - 0.714136f * e));
        rgb[index + 2] = clamp(Math.round(y + 1.772f * d));
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
