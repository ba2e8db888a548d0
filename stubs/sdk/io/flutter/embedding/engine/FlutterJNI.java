// Stand-in for the Flutter embedding (not served), a plain one: no Flutter engine runs in this app, so there is no
// frame and getBitmap() answers null.
package io.flutter.embedding.engine;

import android.graphics.Bitmap;

public class FlutterJNI {
    public Bitmap getBitmap() {
        return null;
    }
}
