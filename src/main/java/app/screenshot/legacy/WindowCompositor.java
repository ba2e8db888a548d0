/*
 * Draws one window into a screenshot canvas and layers on content that a plain view draw misses.
 * It paints the dim overlay, then the window's view, optionally through its drawing cache. Next it
 * draws bitmaps from Flutter views and surface views at their screen positions, then a map bitmap.
 * Last, it asks the map for a snapshot through a dispatcher built around the render context.
 * Failures in the Flutter and map steps are printed and skipped, so the rest of the capture still
 * completes.
 */
package app.screenshot.legacy;

import android.graphics.Canvas;
import android.view.View;
import android.view.WindowManager;

import app.callbacks.ActionDispatcher;

import imaging.ImageHelper;

import com.google.android.gms.internal.firebase_auth_api.qg_2;

import windows.AttachedWindow;

import io.flutter.embedding.android.FlutterSurfaceView;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.view.FlutterNativeView;
import io.flutter.view.FlutterView;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import rendering.RenderContext;

import maps.MapHandle;

public final class WindowCompositor {

    public final void drawWindow(LegacyScreenshotConfig config, RenderContext renderContext) {
        AttachedWindow window = config.config;
        Canvas canvas = config.canvas;

        // The dim is applied only when FLAG_DIM_BEHIND is set. For example, a dimAmount of 0.5
        // becomes black at alpha (int)(255*0.5) = 127 over the whole canvas.
        if (window != null && (window.getLayoutParams().flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) == 2) {
            float dimAmount = window.getLayoutParams().dimAmount;
            canvas.drawARGB((int) (255.0f * dimAmount), 0, 0, 0);
        }
        // From API 23, a window whose view is detached is skipped entirely. Below API 23, only the
        // plain view draw runs, with no WebView, Flutter or map layers.
        if (config.sdkInt >= 23) {
            if (!window.getView().isAttachedToWindow()) return;
        } else {
            window.getView().draw(canvas);
            return;
        }

        // The drawing-cache path is used only when the alternate WebView mode is on and the weak
        // WebView reference is still live; otherwise the view draws itself.
        if (!config.isAltScreenshotForWebView || config.webView == null || config.webView.get() == null) {
            window.getView().draw(canvas);
        } else {
            View view = window.getView();
            // Caching is switched on only for this read and switched off right after it.
            view.setDrawingCacheEnabled(true);
            canvas.drawBitmap(view.getDrawingCache(), 0f, 0f, null);
            view.setDrawingCacheEnabled(false);
        }
        boolean flag = config.isFlutter;
        if (config.isFlutter && config.flutterConfig != null) {
            qg_2 flutterConfig = config.flutterConfig;
            List<WeakReference<FlutterView>> flutterViews = (List<WeakReference<FlutterView>>) flutterConfig.a;
            if (flutterViews != null && !flutterViews.isEmpty()) {
                try {
                    // One location array is reused for every Flutter view, and each bitmap is
                    // drawn at that view's screen x and y.
                    int[] loc = new int[2];
                    for (WeakReference<FlutterView> ref : flutterViews) {
                        FlutterView flutterView = ref.get();
                        // Flutter views that have already been garbage-collected are skipped.
                        if (flutterView == null) continue;
                        flutterView.getLocationOnScreen(loc);
                        FlutterNativeView nativeView = flutterView.getFlutterNativeView();
                        // FlutterNativeView does not expose its FlutterJNI, so it is fetched reflectively
                        Method meth = nativeView.getClass().getDeclaredMethod("getFlutterJNI");
                        meth.setAccessible(true);
                        FlutterJNI flutterJNI = (FlutterJNI) meth.invoke(nativeView);
                        if (flutterJNI != null) {
                            canvas.drawBitmap(flutterJNI.getBitmap(), loc[0], loc[1], null);
                        }
                    }
                } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                    // A missing or failing reflective call stops the remaining Flutter views, but
                    // not the surface views or map layers below.
                    e.printStackTrace();
                }
            }
        }
        if (flag && config.flutterConfig != null) {
            qg_2 flutterConfig = config.flutterConfig;
            List<WeakReference<FlutterSurfaceView>> surfaceViews =
                    (List<WeakReference<FlutterSurfaceView>>) flutterConfig.b;
            if (surfaceViews != null && !surfaceViews.isEmpty()) {
                try {
                    // ImageHelper reads each surface view's renderer from a field, and its bitmap
                    // is drawn at the view's screen position. Any exception ends the loop and is
                    // only printed.
                    for (WeakReference<FlutterSurfaceView> surfaceRef : surfaceViews) {
                        FlutterRenderer flutterRenderer =
                                (FlutterRenderer) ImageHelper.readRendererField(surfaceRef.get(), "flutterRenderer");
                        int[] loc = new int[2];
                        surfaceRef.get().getLocationOnScreen(loc);
                        if (flutterRenderer != null) {
                            canvas.drawBitmap(flutterRenderer.getBitmap(), loc[0], loc[1], null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The map counts as visible only if its reference is live, it is shown, and it has been
        // measured with non-zero width and height.
        boolean mapViewVisible = false;
        WeakReference<View> mapRef = config.googleMapView;
        try {
            if (mapRef != null && mapRef.get() != null && mapRef.get().isShown() && mapRef.get().getMeasuredWidth() > 0 && mapRef.get().getMeasuredHeight() > 0) {
                mapViewVisible = true;
            }
            // A prepared map bitmap is drawn at the map view's screen position, over that area of
            // the window draw.
            if (!(config.mapBitmap == null || !mapViewVisible)) {
                int[] mapPos = new int[]{0, 0};
                mapRef.get().getLocationOnScreen(mapPos);
                canvas.drawBitmap(config.mapBitmap, mapPos[0], mapPos[1], null);
            }
            if (!(config.googleMap == null || !mapViewVisible)) {
                MapHandle googleMap = config.googleMap;
                MapHandle map = googleMap;
                // A new dispatcher passes the render context to the map's snapshot request.
                ActionDispatcher dispatcher = new ActionDispatcher(renderContext, 8);
                map.requestSnapshot(dispatcher);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Marker interface that declares no members.
     */
    public interface SnapshotTag {
    }
}
