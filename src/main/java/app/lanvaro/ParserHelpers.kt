/*
 * Stateless helpers: a hash combiner, two wrappers around other calls, and two lookups that map
 * integer codes to fixed names.
 */
package app.lanvaro

import androidx.compose.foundation.layout.f_2
import com.google.android.gms.internal.cast.y0_2
import kotlin.jvm.internal.Intrinsics
import p.e_2
import r1.l_2
import layout.measure.i2_2

object ParserHelpers {
    /**
     * Example: f = 0f hashes to 0, so i2 = 5 and i3 = 31 give 155; both the sum and the product
     * wrap on Int overflow.
     */
    fun combineHash(f: Float, i2: Int, i3: Int): Int {
        return (f.hashCode() + i2) * i3
    }

    /**
     * The first call's result is discarded; the returned Long depends only on i3, while a, f,
     * composer and i2 reach only i2_2.a.
     */
    fun packPaddedSize(a: androidx.compose.ui.e_2.a_2, f: Float, composer: l_2, i2: Int, i3: Int): Long {
        i2_2.a(f_2.p(a, f), composer, i2)
        return y0_2.g(i3)
    }

    /**
     * checkNotNullExpressionValue throws NullPointerException, naming s or s1, when the builder or
     * the built value is null, so any value returned is non-null.
     */
    fun buildCustomTab(builder: e_2.a_2, s: String, s1: String): e_2 {
        Intrinsics.checkNotNullExpressionValue(
            builder,
            s
        )
        val build = builder.a()
        Intrinsics.checkNotNullExpressionValue(build,s1)
        return build
    }

    /**
     * Codes 1 to 10 map to their state names; any other code, including 0 or a negative, returns
     * the four-letter string "null", never a null reference.
     */
    fun inflaterStateName(i: Int): String {
        return when (i) {
            1 -> {
                "HEADER"
            }

            2 -> {
                "HEADER_EXTRA_LEN"
            }

            3 -> {
                "HEADER_EXTRA"
            }

            4 -> {
                "HEADER_NAME"
            }

            5 -> {
                "HEADER_COMMENT"
            }

            6 -> {
                "HEADER_CRC"
            }

            7 -> {
                "INITIALIZE_INFLATER"
            }

            8 -> {
                "INFLATING"
            }

            9 -> {
                "INFLATER_NEEDS_INPUT"
            }

            10 -> {
                "TRAILER"
            }
            else -> {
                "null"
            }
        }
    }

    /**
     * Only 1 and 2 have names; for example, 3 or 0 returns the string "null".
     */
    fun sslModeName(i: Int): String = if (i == 1) {
        "TLS"
    } else if (i != 2) {
        "null"
    } else {
        "PLAINTEXT"
    }
}
