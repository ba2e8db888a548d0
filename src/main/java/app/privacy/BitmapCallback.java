package app.privacy;

import android.graphics.Bitmap;

/** Receives a captured screen (null when the capture failed). */
public interface BitmapCallback {
    void onBitmap(Bitmap bitmap);
}
