// Stand-in for the Flutter embedding (not served): a view that would host a Flutter engine; it holds its native view.
package io.flutter.view;

import android.content.Context;
import android.view.SurfaceView;

public class FlutterView extends SurfaceView {
    private final FlutterNativeView nativeView = new FlutterNativeView();

    public FlutterView(Context context) {
        super(context);
    }

    public FlutterNativeView getFlutterNativeView() {
        return nativeView;
    }
}
