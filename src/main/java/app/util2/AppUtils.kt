/*
 * Gathers unrelated helpers behind one class. As a Me-request callback it turns a JSON user object
 * into a UserProfile and makes it current in ProfileStore, and as a Resolvable it yields a flag
 * value. Its companion caches SharedPreferences and one shared editor for the whole process;
 * putString reaches them through getPreferencesEditor, which calls getPreferences first. The other
 * static helpers convert and interpolate colors in linear light, pack values into longs, place an
 * alignment line and compute camera image rotations.
 */
package app.util2

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import camera.CameraLogger
import com.google.android.gms.internal.measurement.MeasurementSettings
import flags.Resolvable
import flags.ResolverRegistry
import kotlinx.coroutines.flow.FlowCollector
import layout.AlignmentLine
import layout.HorizontalAlignmentLine
import node.CameraStateCode
import org.json.JSONObject
import profile.ProfileStore
import profile.SdkException
import profile.UserProfile
import social.HashUtils
import unit.IntOffset
import unnamed.MessagingComponent

class AppUtils : HashUtils.MeRequestCallback, Resolvable {

    override fun onSuccess(userInfo: JSONObject?) {
        val id = userInfo?.optString("id")
        // Logs a warning and leaves the current profile unchanged when the response or its id is
        // null.
        if (userInfo == null || id == null) {
            Log.w(UserProfile.TAG, "No user ID returned on Me request")
            return
        }
        val link = userInfo.optString("link")
        // The null fallback lets picture be null when the key is absent, and the constructor call
        // then passes a null Uri.
        val picture = userInfo.optString("profile_picture", null)
        val profile = UserProfile(
            id,
            userInfo.optString("first_name"),
            userInfo.optString("middle_name"),
            userInfo.optString("last_name"),
            userInfo.optString("name"),
            if (link != null) Uri.parse(link) else null,
            if (picture != null) Uri.parse(picture) else null,
        )
        // Replaces the current profile in the ProfileStore singleton; nothing is stored on the
        // failure path.
        ProfileStore.getInstance().setCurrentProfile(profile, true)
    }

    override fun onFailure(error: SdkException?) {
        Log.e(UserProfile.TAG, "Got unexpected exception: $error")
    }

    /**
     * Returns the zzh flag value narrowed with toInt, typed as Any.
     */
    override fun zza(): Any {
        // Reads the registry first, which loads its class.
        ResolverRegistry.registered
        return MeasurementSettings.INSTANCE.flags().zzh().toInt()
    }

    /**
     * These fields hold process-wide state: once preferences and the editor are created, every
     * later call reuses them whatever context it passes.
     */
    companion object {
        @JvmField
        var activeInstance: AppUtils? = null

        @JvmField
        var preferences: SharedPreferences? = null

        @JvmField
        var preferencesEditor: SharedPreferences.Editor? = null

        @JvmField
        val instance: AppUtils = AppUtils()

        /**
         * Converts an sRGB channel value to linear light.
         */
        @JvmStatic
        fun srgbToLinear(value: Float): Float {
            // Values up to 0.04045 use the linear segment, for example 0.04 gives about 0.0031.
            // Larger values use the power curve: 0.5 gives ((0.555 / 1.055) ^ 2.4), about 0.214.
            return if (value <= 0.04045f) {
                value / 12.92f
            } else {
                Math.pow(((value + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
            }
        }

        /**
         * Packs [color] into the high 32 bits of a long.
         */
        @JvmStatic
        fun packIntToLong(color: Int): Long {
            // The low 32 bits are always zero. Shifting by 32 drops the sign-extended upper bits,
            // so -1 becomes 0xFFFFFFFF00000000.
            return (color.toLong() shl 32) or (0L and 0xffffffffL)
        }

        /**
         * Converts a linear channel value back to sRGB.
         */
        @JvmStatic
        fun linearToSrgb(value: Float): Float {
            // Inverse of srgbToLinear: 0.214 maps back to 0.214 ^ (1/2.4) * 1.055 - 0.055, about
            // 0.5. Values up to 0.0031308 are scaled linearly.
            return if (value <= 0.0031308f) {
                value * 12.92f
            } else {
                (Math.pow(value.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
            }
        }

        /**
         * Packs the raw bits of two floats into one long, [r] in the high half.
         */
        @JvmStatic
        fun packFloatsToLong(r: Float, g: Float): Long {
            val long = r.toBits().toLong()
            // g is masked so its sign extension cannot overwrite r's half. For example r = 1f and
            // g = 0f give 0x3F80000000000000.
            return (long shl 32) or (g.toBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun getPreferences(context: Context): SharedPreferences? {
            if (preferences == null) {
                // Mode 0 is private mode. The file is opened once, and later calls return it
                // without using their context.
                preferences = context.getSharedPreferences("rzp_preference_private", 0)
            }
            return preferences
        }

        /**
         * Returns the position of [alignmentLine] for [h0], or Int.MIN_VALUE when it has none.
         */
        @JvmStatic
        fun calculateAlignmentLine(h0: CameraStateCode, alignmentLine: AlignmentLine): Int {
            val parent = h0.childPlaceable()
                ?: throw IllegalStateException("Child of $h0 cannot be null when calculating alignment line")
            // When the measure result already lists the line, that value is used, and the result
            // stays MIN_VALUE if the map holds null. Otherwise the child is asked for the
            // position.
            val containsKey = h0.measureResult().alignmentLines().containsKey(alignmentLine)
            var result = Int.MIN_VALUE
            if (containsKey) {
                val value = h0.measureResult().alignmentLines()[alignmentLine]
                if (value != null) {
                    result = value
                }
            } else {
                val lineValue = parent.alignmentLinePosition(alignmentLine)
                if (lineValue != Int.MIN_VALUE) {
                    // Both flags are raised only for the replace call and lowered straight after
                    // it, before position is read.
                    parent.isShallowPlacing = true
                    h0.isPlacingForAlignment = true
                    h0.replace()
                    parent.isShallowPlacing = false
                    h0.isPlacingForAlignment = false
                    // A horizontal line takes IntOffset.getY of the packed position; any other
                    // line takes its high 32 bits. For example, high bits of 30 and a lineValue of
                    // 12 give 42.
                    val offset = if (alignmentLine is HorizontalAlignmentLine) {
                        IntOffset.getY(parent.position())
                    } else {
                        (parent.position() shr 32).toInt()
                    }
                    result = offset + lineValue
                }
            }
            return result
        }

        /**
         * Runs [block] on [receiver]; a failure it throws gets [cause] attached as suppressed.
         */
        @JvmStatic
        suspend fun <T> invokeCatchingSuspend(
            receiver: FlowCollector<T>,
            block: suspend FlowCollector<T>.(Throwable?) -> Unit,
            cause: Throwable?,
        ) {
            try {
                block(receiver, cause)
            } catch (t: Throwable) {
                // Throwable.addSuppressed rejects self-suppression, so the cause is attached only
                // when it is a different, non-null object. The original throwable is always
                // rethrown.
                if (cause !== null && cause !== t) {
                    t.addSuppressed(cause)
                }
                throw t
            }
        }

        @JvmStatic
        fun getPreferencesEditor(context: Context): SharedPreferences.Editor? {
            if (preferencesEditor == null) {
                // The !! asserts that getPreferences returned a value. The single editor created
                // here is shared by every putString call.
                preferencesEditor = getPreferences(context)!!.edit()
            }
            return preferencesEditor
        }

        @JvmStatic
        fun putString(context: Context, key: String?, value: String?) {
            val editor = getPreferencesEditor(context)!!
            editor.putString(key, value)
            // commit writes synchronously before returning; its boolean result is not used.
            editor.commit()
        }

        /**
         * Interpolate between two colors. This is an accurate RGB interpolation accounting for SRGB curves.
         *
         * Parameters:
         *  fraction – value between 0.0 and 1.0
         *  start – start color
         *  end – end color
         */
        @JvmStatic
        fun interpolateColor(fraction: Float, start: Int, end: Int): Int {
            // Equal colors return at once, so the conversions are skipped.
            if (start == end) return start
            // Masking with 0xff after shr keeps each channel in 0..255 even when the sign-extended
            // alpha is set.
            val startA = (start shr 24 and 0xff) / 255.0f
            var startR = (start shr 16 and 0xff) / 255.0f
            var startG = (start shr 8 and 0xff) / 255.0f
            var startB = (start and 0xff) / 255.0f
            val endA = (end shr 24 and 0xff) / 255.0f
            var endR = (end shr 16 and 0xff) / 255.0f
            var endG = (end shr 8 and 0xff) / 255.0f
            var endB = (end and 0xff) / 255.0f

            // convert the sRGB channel values to linear values
            startR = srgbToLinear(startR)
            startG = srgbToLinear(startG)
            startB = srgbToLinear(startB)
            endR = srgbToLinear(endR)
            endG = srgbToLinear(endG)
            endB = srgbToLinear(endB)
            // Alpha is interpolated from its raw value, while red, green and blue are interpolated
            // in linear light and converted back below.
            val a = MessagingComponent.lerp(endA, startA, fraction, startA)
            var r = MessagingComponent.lerp(endR, startR, fraction, startR)
            var g = MessagingComponent.lerp(endG, startG, fraction, startG)
            var b = MessagingComponent.lerp(endB, startB, fraction, startB)
            r = linearToSrgb(r) * 255.0f
            g = linearToSrgb(g) * 255.0f
            b = linearToSrgb(b) * 255.0f
            // For example, a linear 0.5 converts to about 0.735, which is 188 after scaling and
            // rounding rather than 128. The channels are then packed back into ARGB order.
            return Math.round(a * 255.0f) shl 24 or
                (Math.round(r) shl 16) or
                (Math.round(g) shl 8) or
                Math.round(b)
        }

        @JvmStatic
        fun getRelativeImageRotation(
            destRotationDegrees: Int,
            sourceRotationDegrees: Int,
            isOppositeFacing: Boolean,
        ): Int {
            // Adding 360 keeps the difference non-negative for inputs in 0..359. With source 90
            // and dest 270, opposite facing gives 180 and same facing gives 0.
            val result = if (isOppositeFacing) {
                (sourceRotationDegrees - destRotationDegrees + 360) % 360
            } else {
                (sourceRotationDegrees + destRotationDegrees) % 360
            }
            if (CameraLogger.isLogLevelEnabled(3, "CameraOrientationUtil")) {
                String.format(
                    "getRelativeImageRotation: destRotationDegrees=%s, sourceRotationDegrees=%s, isOppositeFacing=%s, result=%s",
                    destRotationDegrees,
                    sourceRotationDegrees,
                    isOppositeFacing,
                    result,
                )
            }
            return result
        }

        /**
         * Maps a surface rotation constant (0 to 3) to degrees.
         */
        @JvmStatic
        fun surfaceRotationToDegrees(rotation: Int): Int {
            // Only 0 to 3 are accepted; any other value throws.
            return when (rotation) {
                0 -> 0
                1 -> 90
                2 -> 180
                3 -> 270
                else -> throw IllegalArgumentException("Unsupported surface rotation: $rotation")
            }
        }
    }
}
