/*
 * Implements the store and resolver contracts with no storage behind them: put discards its input,
 * get always returns null, and resolve returns a value fetched from mb_2 rather than from this
 * object's state. The companion keeps two separately built instances, a nullable slot that nothing
 * here assigns, and an attribute id array. The file also adds a Compose semantics modifier for a
 * fractional range and a reflective lookup of Android system properties.
 */
package app.config

import androidx.compose.ui.Modifier
import com.appsflyer.R
import com.google.android.gms.internal.measurement.mb_2
import com.google.android.gms.internal.measurement.nb_2
import java.io.File
import keys.EntryKey
import progress.ProgressRangeBlock
import resolver.Resolvable
import resolver.ResolverRegistry
import semantics.SemanticsHelpers
import storage.FileStore
import writers.EntryWriter

class ConfigHelper : ExecuteWithAuthContinuation, FileStore, Resolvable {
    override fun put(
        request: EntryKey,
        callback: EntryWriter
    ) {
    }

    override fun get(
        request: EntryKey
    ): File? {
            return null
        }
    override fun resolve(): Any? {
        ResolverRegistry.entries
        // ResolverRegistry.entries is read and its value discarded; the result comes from casting
        // mb_2.b.a.zza() to nb_2, so any other type there throws ClassCastException.
        return (mb_2.b.a.zza() as nb_2).zza()
    }

    companion object {
        /**
         * SHARED and DEFAULT are separate instances, so an identity comparison between them is
         * false.
         */
        val SHARED = ConfigHelper()
        var lastInstance: ConfigHelper? = null

        val DEFAULT = ConfigHelper()

        /**
         * When this array is passed to obtainStyledAttributes, TypedArray indices follow its
         * order, so inserting or reordering entries shifts every later index.
         */
        val fabAttrs = intArrayOf(
            android.R.attr.enabled,
            R.attr.backgroundTint,
            R.attr.backgroundTintMode,
            com.app.torvavik.R.attr.borderWidth,
            R.attr.elevation,
            com.app.torvavik.R.attr.ensureMinTouchTargetSize,
            com.app.torvavik.R.attr.fabCustomSize,
            com.app.torvavik.R.attr.fabSize,
            com.app.torvavik.R.attr.fab_colorDisabled,
            com.app.torvavik.R.attr.fab_colorNormal,
            com.app.torvavik.R.attr.fab_colorPressed,
            com.app.torvavik.R.attr.fab_colorRipple,
            com.app.torvavik.R.attr.fab_elevationCompat,
            com.app.torvavik.R.attr.fab_hideAnimation,
            com.app.torvavik.R.attr.fab_label,
            com.app.torvavik.R.attr.fab_progress,
            com.app.torvavik.R.attr.fab_progress_backgroundColor,
            com.app.torvavik.R.attr.fab_progress_color,
            com.app.torvavik.R.attr.fab_progress_indeterminate,
            com.app.torvavik.R.attr.fab_progress_max,
            com.app.torvavik.R.attr.fab_progress_showBackground,
            com.app.torvavik.R.attr.fab_shadowColor,
            com.app.torvavik.R.attr.fab_shadowRadius,
            com.app.torvavik.R.attr.fab_shadowXOffset,
            com.app.torvavik.R.attr.fab_shadowYOffset,
            com.app.torvavik.R.attr.fab_showAnimation,
            com.app.torvavik.R.attr.fab_showShadow,
            com.app.torvavik.R.attr.fab_size,
            com.app.torvavik.R.attr.hideMotionSpec,
            com.app.torvavik.R.attr.hoveredFocusedTranslationZ,
            com.app.torvavik.R.attr.maxImageSize,
            com.app.torvavik.R.attr.pressedTranslationZ,
            com.app.torvavik.R.attr.rippleColor,
            com.app.torvavik.R.attr.shapeAppearance,
            com.app.torvavik.R.attr.shapeAppearanceOverlay,
            com.app.torvavik.R.attr.showMotionSpec,
            com.app.torvavik.R.attr.useCompatPadding
        )
    }
}

/**
 * The range is fixed at 0f..1f, so fraction must already be scaled into it, for example 0.4 for 40
 * out of 100.
 */
fun Modifier.withValueRange(fraction: Float): Modifier =
    SemanticsHelpers.applySemantics(this, true, ProgressRangeBlock(fraction, 0.0f..1.0f, 0))
fun getSystemProperty(key: String): String? {
    return try {
        val systemProperties = Class.forName("android.os.SystemProperties")
        // SystemProperties.get is static, hence the null receiver; any result that is not a String
        // becomes null.
        systemProperties.getDeclaredMethod(
            "get",
            String::class.java
        ).invoke(null, key)?.takeIf { String::class.java.isAssignableFrom(it::class.java) } as? String
    } catch (e: Exception) {
        // Any Exception, such as a missing class or method or a failed invocation, yields null, so
        // a failed lookup looks the same as a null result.
        null
    }
}
