/*
 * Groups three unrelated things: a listener-set event that ignores its listener, a provider that
 * builds an object for a DRM scheme UUID with a fallback, and stateless static helpers. The class
 * holds no state, so its constructor arguments are discarded.
 */
package app.compat

import android.media.UnsupportedSchemeException
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.util.Log
import kotlin.jvm.internal.Intrinsics
import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.DERSequence
import java.util.UUID

class DrmFactory() : ListenerSet.Event<af.b_2>, df.o_2.c_2, ef.l_2 {

    constructor(eventTime: af.b_2.a_2?, flag: Boolean) : this()

    /**
     * Returns a new one-element array on every call, so callers never share it.
     */
    override fun b(): Array<ef.h_2> {
        return arrayOf(nf.c_2())
    }

    // Falls back to a placeholder DRM when the framework one can't be created
    override fun c(uuid: UUID): df.o_2 {
        try {
            // Any exception thrown here, including UnsupportedSchemeException, is caught and falls
            // through to the log and the fallback below.
            return df.r_2(uuid)
        } catch (e: UnsupportedSchemeException) {
            df.w_2(e)
        } catch (e: Exception) {
            df.w_2(e)
        }
        Log.e("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: $uuid.")
        return df.m_2()
    }

    override fun invoke(listener: af.b_2) {
    }

    companion object {
        @JvmStatic
        fun indexToId(i: Int): Long {
            // Maps 1 through 5 to 0 through 4, so 3 gives 2L; any other value throws
            // NullPointerException.
            if (i == 1) {
                return 0L
            }
            if (i == 2) {
                return 1L
            }
            if (i == 3) {
                return 2L
            }
            if (i == 4) {
                return 3L
            }
            if (i == 5) {
                return 4L
            }
            throw NullPointerException()
        }

        @JvmStatic
        fun buildWith(i: Int, builder: dl.c_2.a_2): dl.c_2 {
            builder.b(li.y1_2(i))
            return builder.a()
        }

        @JvmStatic
        fun appendLongChar(sb: StringBuilder, j: Long, c: Char): String {
            sb.append(j)
            sb.append(c)
            return sb.toString()
        }

        @JvmStatic
        fun appendSequence(vector1: ASN1EncodableVector, vector2: ASN1EncodableVector): ASN1EncodableVector {
            // vector1 is wrapped as one DER sequence and appended to vector2; the returned vector
            // is a new, empty one, not vector2.
            vector2.add(DERSequence(vector1))
            return ASN1EncodableVector()
        }

        @JvmStatic
        fun checkNotNullAll(obj: r1.e_2?, str: String, obj2: r1.l3_2?, str2: String, obj3: r1.e3_2?, str3: String) {
            // The checks run in order, so the first null object throws, and its paired string is
            // used as the parameter name.
            Intrinsics.checkNotNullParameter(obj, str)
            Intrinsics.checkNotNullParameter(obj2, str2)
            Intrinsics.checkNotNullParameter(obj3, str3)
        }
    }
}
