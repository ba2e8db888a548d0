/*
 * Single-method callback through which a bitmap is handed to the implementing object.
 */
package cast.media;

import android.graphics.Bitmap;

public interface BitmapCallback {

    public void onBitmapReady(Bitmap bitmap);
}
