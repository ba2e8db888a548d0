/*
 * One frame that draws into a bitmap at a given offset, reports its size, delay and index, and can
 * be disposed.
 */
package app.gif.decode;

import android.graphics.Bitmap;

public interface GifFrame {

    void drawInto(int left, int top, Bitmap bitmap);

    int getDelay();

    int getHeight();

    int getIndex();

    int getWidth();

    void dispose();
}
