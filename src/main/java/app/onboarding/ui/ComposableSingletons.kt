/*
 * Holds five composable lambdas, each created once through y1.b_2.c with a fixed key. Three of
 * them pass hint texts for the name, the optional email and the optional referral code to ba_2.b.
 * One draws R.drawable.gift_box, and one forwards a g8_2 value to v8_2.b. Every lambda first
 * checks its change flags and can take the composer.k() branch instead of drawing.
 */
package app.onboarding.ui

import androidx.compose.material3.g8_2
import androidx.compose.material3.n0_2
import androidx.compose.material3.o0_2
import androidx.compose.material3.v8_2
import com.app.sploot.R
import com.google.android.gms.internal.cast.y0_2
import i2.z_2
import j3.b0_2
import app.compose.layout.ba_2
import theme.Fonts
import v0.q0

object ComposableSingletons {
    /**
     * The composer.k() branch is taken when (changed and 0xb) equals 2 and composer.c() is true;
     * changed 2 or 6 qualifies, but changed 3 does not.
     */
    val enterNameField: y1.a_2 = y1.b_2.c(-457432751, { composer: r1.l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.k()
        } else {
            // The name and email hints pass identical arguments apart from the text, including
            // Fonts.appFont and the flags 1772934, 0 and 130962.
            ba_2.b(
                "Enter your name",
                null,
                z_2.e,
                y0_2.g(16),
                null,
                b0_2.d,
                Fonts.appFont,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                1772934, 0, 130962
            )
        }
    }, false)
    val emailField: y1.a_2 = y1.b_2.c(1420122170, { composer: r1.l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.k()
        } else {
            ba_2.b(
                "Enter your email address (optional)",
                null,
                z_2.e,
                y0_2.g(16),
                null,
                b0_2.d,
                Fonts.appFont,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                1772934, 0, 130962
            )
        }
    }, false)
    val referralCodeField: y1.a_2 = y1.b_2.c(1971747900, { composer: r1.l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.k()
        } else {
            // Unlike the other hints, its third argument comes from composer.y(o0_2.a_5) cast to
            // n0_2 and then q(). The cast throws ClassCastException if the lookup returns another
            // type, and no Fonts.appFont is passed.
            ba_2.b(
                "Enter referral code (optional)",
                null, (composer.y(o0_2.a_5) as n0_2).q(),
                y0_2.g(16),
                null, null, null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3078, 0, 131058
            )
        }
    }, false)
    val giftIcon: y1.a_2 = y1.b_2.c(121985854, { composer: r1.l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.k()
        } else {
            q0.a(
                b3.b_2.a(R.drawable.gift_box, composer),
                "Gift Icon",
                androidx.compose.foundation.layout.f_2.p(androidx.compose.ui.e_2.a_2.c, 24),
                null, null, 0.0f, null,
                composer,
                440, 120
            )
        }
    }, false)
    /**
     * dirty adds 4 when composer.m(data) is true and 2 otherwise, but only if bits 0xe of changed
     * are clear; for example, changed 16 with m false gives 18, which passes the 0x5b test below.
     */
    val selectionDialog: y1.a_2 = y1.b_2.c(-193006997, { data: g8_2, composer: r1.l_2, changed: Int ->
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.m(data)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.c()) {
            composer.k()
        } else {
            // The bits 0xe of dirty are ORed into 0x36000, so the change state computed for data
            // reaches v8_2.b.
            v8_2.b(
                data,
                null,
                false,
                null, z_2.h, z_2.g_3, 0L, 0L, 0L,
                composer,
                (dirty and 0xe) or 0x36000, 462
            )
        }
    }, false)
}
