/*
 * Asks a native model whether the given suffix is flagged, unless the reflection guard has
 * disabled this object. The model receives a zero-filled 30-float array and the suffix, and the
 * first output string is the label. Any label other than "none" counts as tampered, and so does a
 * null result.
 */
package app.integrity

import guard.ReflectionGuard
import ml.NativeBridge

object IntegrityChecker {

    @JvmField
    var enabled: Boolean = false

    @JvmField
    var initialized: Boolean = false

    fun isTampered(suffix: String?): Boolean {
        if (ReflectionGuard.isDisabled(this)) {
            return false
        }
            val disabled = try {
                ReflectionGuard.isDisabled(this)
            } catch (e: Throwable) { ReflectionGuard.report(e, this); return false }
            var res: String? = null
            if (!disabled) {
                res = try {
                    val floats = FloatArray(30)
                    java.util.Arrays.fill(floats, 0.0f)
                    val executed = NativeBridge.execute(NativeBridge.Feature.MTML_INTEGRITY_DETECT, arrayOf(floats), arrayOf(suffix))
                    // A null output array or a null first entry falls back to "none", so the
                    // suffix counts as not flagged.
                    executed?.get(0) ?: "none"
                } catch (e: Throwable) {
                    try {
                        ReflectionGuard.report(e, this)
                    } catch (e2: Throwable) { ReflectionGuard.report(e2, this); return false }
                    // Reaching here leaves res null, and the final comparison then returns true.
                    null
                }
            }

            // "none" is the label for input the model did not flag
            return try { "none" != res } catch (e: Throwable) { ReflectionGuard.report(e, this); false }

    }

}
