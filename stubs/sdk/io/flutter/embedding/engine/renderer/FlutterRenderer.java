// Stand-in for the Flutter embedding (not served), a plain one: no Flutter engine runs in this app, so the renderer
// has no frame to give and getBitmap() answers null.
package io.flutter.embedding.engine.renderer;

import android.graphics.Bitmap;

public class FlutterRenderer {
    public Bitmap getBitmap() {
        return null;
    }
}
