/*
 * Holds a listener-set event that ignores its listener and constructor arguments. It also has
 * stateless helpers that map small integer codes to names, do fixed arithmetic, build strings with
 * StringBuilder and run a null check before composer calls. The mappers differ on unknown input:
 * eventParamName throws, while the others return the text "null".
 */
package app.compat

import com.google.android.exoplayer2.util.ListenerSet
import kotlin.jvm.internal.Intrinsics

class MetricsUtil(i: Int, l: Long, eventTime: af.b_2.a_2?) : ListenerSet.Event<af.b_2> {
    override fun invoke(listener: af.b_2) {
    }

    companion object {
        @JvmStatic
        fun eventParamName(i: Int): String {
            // Accepts 1 through 6, so 4 gives "_fr_tot"; anything else throws
            // NullPointerException.
            if (i == 1) {
                return "_fstec"
            }
            if (i == 2) {
                return "_fsntc"
            }
            if (i == 3) {
                return "_tsns"
            }
            if (i == 4) {
                return "_fr_tot"
            }
            if (i == 5) {
                return "_fr_slo"
            }
            if (i == 6) {
                return "_fr_fzn"
            }
            throw NullPointerException()
        }

        @JvmStatic
        fun multiplyAdd(d: Double, d2: Double, d3: Double, d4: Double): Double {
            // For example, (2, 3, 4, 1) gives 2*3*4+1 = 25.0.
            return (d * d2 * d3) + d4
        }

        @JvmStatic
        fun divideAndAdd(i: Int, i2: Int, i3: Int): Int {
            // Integer division truncates each term, so (7, 2, 1) gives 3+3+1 = 7; an i2 of 0
            // throws ArithmeticException.
            return (i / i2) + (i / i2) + i3
        }

        @JvmStatic
        fun appendMessage(exc: Exception, sb: StringBuilder): String {
            // A null message is appended as "null"; sb is mutated and its full content returned.
            sb.append(exc.message)
            return sb.toString()
        }

        @JvmStatic
        fun concatClassName(obj: Any, str: String): String {
            // Uses the runtime class, so ("type: ", "x") gives "type: java.lang.String".
            return str + obj.javaClass.name
        }

        @JvmStatic
        fun appendBoth(sb: StringBuilder, str: String?, str2: String?): String {
            sb.append(str)
            sb.append(str2)
            return sb.toString()
        }

        @JvmStatic
        fun startBuilder(str: String?, c: Char): StringBuilder {
            // Returns the builder itself for more appends; a null str becomes "null".
            return StringBuilder().append(str).append(c)
        }

        @JvmStatic
        fun bindDescriptors(
            composer: r1.m_2?,
            message: String,
            composer1: r1.m_2,
            value: v2.l0_2,
            setter: x2.e_2.a_2.d,
            composer2: r1.m_2,
            value1: r1.k2_2,
            setter1: x2.e_2.a_2.f
        ) {
            // Throws if composer is null before either g4_2.b call runs; the two calls then run in
            // argument order.
            Intrinsics.checkNotNullParameter(composer, message)
            r1.g4_2.b(composer1, value, setter)
            r1.g4_2.b(composer2, value1, setter1)
        }

        @JvmStatic
        fun resultCodeName(i: Int): String {
            if (i == 1) {
                return "OK"
            }
            if (i == 2) {
                return "TRANSIENT_ERROR"
            }
            if (i == 3) {
                return "FATAL_ERROR"
            }
            // Codes 1 to 4 have names; anything else yields the string "null", not a null
            // reference.
            return if (i == 4) "INVALID_PAYLOAD" else "null"
        }

        @JvmStatic
        fun phaseName(i: Int): String {
            if (i == 1) {
                return "Measuring"
            }
            if (i == 2) {
                return "LookaheadMeasuring"
            }
            if (i == 3) {
                return "LayingOut"
            }
            if (i == 4) {
                return "LookaheadLayingOut"
            }
            if (i == 5) {
                return "Idle"
            }
            return "null"
        }
    }
}
