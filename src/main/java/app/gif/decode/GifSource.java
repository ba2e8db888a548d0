/*
 * Gives read access to a decoded GIF: its frames and their descriptors by index, its size, loop
 * count, duration, color table, bitmap config and transparency.
 */
package app.gif.decode;

import android.graphics.Bitmap;

public interface GifSource {
    Bitmap.Config getBitmapConfig();

    int getCurrentIndex();
    
    GifFrame getFrame(int index);

    int getFrameCount();

    FrameDescriptor getFrameInfo(int index);

    int getLoopCount();

    int getDuration();

    int getWidth();

    int getHeight();

    int[] getColorTable();

    boolean hasTransparency();
}
