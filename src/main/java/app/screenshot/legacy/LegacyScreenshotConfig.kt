/*
 * Groups a screenshot's drawing target (bitmap and canvas) with optional window, Flutter, map and
 * web view references and the SDK level, and defines value equality over them by hand. equals,
 * hashCode and toString all cover the same eleven properties, including the constant
 * isAltScreenshotForWebView, so equal instances always hash alike.
 */
package app.screenshot.legacy

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.webkit.WebView
import app.window.AttachedWindow
import com.google.android.gms.internal.firebase_auth_api.qg_2
import java.lang.ref.WeakReference
import ri.c_2

class LegacyScreenshotConfig(

        val config: AttachedWindow?,
        val bitmap: Bitmap,
        val canvas: Canvas,
        val flutterConfig: qg_2?,
        val googleMap: c_2?,
        val sdkInt: Int,
        val webView: WeakReference<WebView>?,
        val isFlutter: Boolean,
        val googleMapView: WeakReference<View>?,
        val mapBitmap: Bitmap?

) {

    // Always enabled; not passed in through the constructor
    val isAltScreenshotForWebView: Boolean = true

    /**
     * Bitmap, Canvas and WeakReference do not override equals, so those fields match only when
     * both configs hold the very same objects; two WeakReferences to one WebView still compare
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegacyScreenshotConfig) return false

        if (config != other.config) return false
        if (bitmap != other.bitmap) return false
        if (canvas != other.canvas) return false
        if (flutterConfig != other.flutterConfig) return false
        if (googleMap != other.googleMap) return false
        if (sdkInt != other.sdkInt) return false
        if (isAltScreenshotForWebView != other.isAltScreenshotForWebView) return false
        if (webView != other.webView) return false
        if (isFlutter != other.isFlutter) return false
        if (googleMapView != other.googleMapView) return false
        if (mapBitmap != other.mapBitmap) return false

        return true
    }

    // Boolean fields contribute 1 or 0
    override fun hashCode(): Int {
        // Uses the usual 31-multiplier fold, with null counting as 0 and Int overflow wrapping
        // around. Two more folds come after isFlutter, so flipping it shifts the result by 31 × 31
        // = 961.
        var result = config?.hashCode() ?: 0
        result = 31 * result + bitmap.hashCode()
        result = 31 * result + canvas.hashCode()
        result = 31 * result + (flutterConfig?.hashCode() ?: 0)
        result = 31 * result + (googleMap?.hashCode() ?: 0)
        result = 31 * result + sdkInt
        // Always adds 1, since the property is never false.
        result = 31 * result + (if (isAltScreenshotForWebView) 1 else 0)
        result = 31 * result + (webView?.hashCode() ?: 0)
        result = 31 * result + (if (isFlutter) 1 else 0)
        result = 31 * result + (googleMapView?.hashCode() ?: 0)
        result = 31 * result + (mapBitmap?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LegacyScreenshotConfig(" +
                "config=$config, " +
                "bitmap=$bitmap, " +
                "canvas=$canvas, " +
                "flutterConfig=$flutterConfig, " +
                "googleMap=$googleMap, " +
                "sdkInt=$sdkInt, " +
                "isAltScreenshotForWebView=$isAltScreenshotForWebView, " +
                "webView=$webView, " +
                "isFlutter=$isFlutter, " +
                "googleMapView=$googleMapView, " +
                "mapBitmap=$mapBitmap)"
    }
}
