/*
 * Converts a planar YUV frame to packed RGB, reading Y, U and V from the same index for each
 * pixel.
 */
package app.media;

public final class YuvToRgbConverter implements FrameConverter {
    @Override
    public final void convert(YuvFrame input, YuvFrame output) {
        int[] y = input.planes[0];
        int[] u = input.planes[1];
        int[] v = input.planes[2];
        int[] rgb = output.planes[0];

        int inputIndex = 0;
        int outputIndex = 0;

        for (int row = 0; row < output.height; row++) {
            for (int col = 0; col < output.width; col++) {
                int yVal = y[inputIndex];
                int uVal = u[inputIndex];
                int vVal = v[inputIndex];

                YuvPixelConverter.convertPixel(yVal, uVal, vVal, outputIndex, rgb);
                inputIndex++;
                // Each pixel takes three output slots, so pixel 2 starts at index 6.
                outputIndex += 3;
            }
        }
    }
}
