/*
 * Holds a listener-set event that ignores its listener, plus stateless helpers. They cover code
 * mappings, string joins, OID interning, and wrappers that call composer.D with a key around a
 * lambda or a layout call.
 */
package app.compat

import com.google.android.exoplayer2.util.ListenerSet
import kotlin.jvm.internal.Intrinsics
import org.bouncycastle.asn1.ASN1ObjectIdentifier

class MapModeUtil(eventTime: af.b_2.a_2?, i: Int) : ListenerSet.Event<af.b_2> {
    override fun invoke(listener: af.b_2) {
    }

    companion object {
        @JvmStatic
        fun mapMode(i: Int): Int {
            // Only 1 and 2 are accepted and returned unchanged; any other value throws
            // NullPointerException.
            if (i == 1) {
                return 1
            }
            if (i == 2) {
                return 2
            }
            throw NullPointerException()
        }

        @JvmStatic
        fun updateAndReturn(i: Int, lambda: y1.a_2, holder: r1.h3_2<*>, composer: r1.l_2, i1: Int, i2: Int): Int? {
            lambda.c0(holder, composer, i)
            composer.D(i1)
            // i2 is returned boxed as an Int? and is never null here.
            return i2
        }

        @JvmStatic
        fun joinStrings(str: String, str2: String?): String {
            // A null str2 is appended as the text "null", so ("a", null) gives "anull".
            return StringBuilder(str).append(str2).toString()
        }

        @JvmStatic
        fun internOid(str: String): ASN1ObjectIdentifier {
            // intern returns a shared instance for equal identifiers, so repeated strings can
            // reuse one object.
            return ASN1ObjectIdentifier(str).intern()
        }

        @JvmStatic
        fun resolveAndDispatch(
            composer: r1.l_2,
            i: Int,
            arrangement: z0.d_2.j,
            alignment: d2.b_2.a_2,
            composer1: r1.l_2,
            i1: Int
        ): v2.l0_2 {
            // D(i) on composer runs before the arrangement and alignment are resolved through
            // composer1, and D(i1) runs after; the middle result is returned as is.
            composer.D(i)
            val result = z0.q_2.a(arrangement, alignment, composer1)
            composer.D(i1)
            return result
        }

        @JvmStatic
        fun fail(obj: Any?) {
            // Throws for every argument, null or not.
            throw NullPointerException()
        }

        @JvmStatic
        fun dispatchWith(
            composer: r1.m_2?,
            message: String,
            composer1: r1.m_2,
            lambda: y1.a_2,
            composer2: r1.m_2,
            value: Int?,
            key: Int
        ) {
            // Throws before the lambda runs if composer is null, with message as the parameter
            // name, so the later !! cannot fail.
            Intrinsics.checkNotNullParameter(composer, message)
            lambda.c0(r1.h3_2(composer1), composer2, value)
            composer!!.D(key)
        }

        @JvmStatic
        fun statusName(i: Int): String {
            if (i == 1) {
                return "OK"
            }
            if (i == 2) {
                return "BAD_CONFIG"
            }
            // Unknown codes give the string "null" instead of throwing, unlike mapMode, so 3 gives
            // AUTH_ERROR and 7 gives "null".
            return if (i == 3) "AUTH_ERROR" else "null"
        }
    }
}
