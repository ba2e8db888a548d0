package app.walks

import com.app.sploot.R
import com.torvavik.screens.dogWalking.WalksTabActivity
import app.compose.layout.ba_2
import kotlin.jvm.functions.Function3
import theme.AppColors
import app.design.fonts.AppFonts

internal class EmptySessionsItem(private val activity: WalksTabActivity) : Function3<a1.c_2, r1.l_2, Int, Unit> {
    override fun invoke(itemScope: a1.c_2, composer: r1.l_2, changed: Int) {
        // Nothing changed since the last composition: skip the whole group
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.k()
        } else {
            val companion = androidx.compose.ui.e_2.a_2.c
            z0.i2_2.a(androidx.compose.foundation.layout.f_2.p(companion, 90f), composer, 6)
            val modifier = androidx.compose.foundation.layout.e_2.h(
                androidx.compose.foundation.layout.f_2.e(companion),
                26f, 0.0f, 2
            )
            val horizontalAlignment = d2.a_2.a_3.n
            // Column: image, title, message and the button
            composer.D(-483455358)
            val measurePolicy = z0.q_2.a(z0.d_2.c, horizontalAlignment, composer)
            composer.D(-1323940314)
            val keyHash = r1.i_2.a(composer)
            val localMap = composer.d()
            val constructor = x2.e_2.a_2.b_5
            val content = v2.b0_2.b(modifier)
            // Throws NullPointerException when composer.v() is not an r1.e_2, so nothing of the
            // column is emitted for any other type.
            if (composer.v() !is r1.e_2) {
                r1.i_2.c()
                throw NullPointerException()
            }
            composer.h()
            if (composer.t()) {
                composer.b(constructor)
            } else {
                composer.e()
            }
            r1.g4_2.b(composer, measurePolicy, x2.e_2.a_2.f_4)
            r1.g4_2.b(composer, localMap, x2.e_2.a_2.e_4)
            val setKeyHash = x2.e_2.a_2.i
            // keyHash is written only when composer.t() is true or composer.E() no longer equals
            // it; an equal value is left alone.
            if (composer.t() || composer.E() != keyHash) {
                au.a_2.b(keyHash, composer, keyHash, setKeyHash)
            }
            d7.o_2.a(
                af.g.b(
                    0, content, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer,
                    2058660585, R.drawable.ic_out_of_sessions
                ),
                "out of sessions image",
                androidx.compose.foundation.layout.f_2.p(companion, 100f),
                null, null, null, null, 0.0f, null, 0, composer, 432, 1016
            )
            val colorScheme = androidx.compose.material3.o0_2.a_5
            // The value read through colorScheme must be an n0_2 or this cast throws
            // ClassCastException; the message colour relies on the same cast.
            val titleColor = (composer.y(colorScheme) as androidx.compose.material3.n0_2).i()
            val titleWeight = j3.b0_2.g
            val fontFamily = AppFonts.fontFamily
            ba_2.b(
                "Out of Sessions", null, titleColor, com.google.android.gms.internal.cast.y0_2.g(18), null,
                titleWeight, fontFamily, 0L, null, p3.h_2(3), 0L, 0, false, 0, 0, null, null, composer,
                1772550, 0, 130450
            )
            val messageColor = (composer.y(colorScheme) as androidx.compose.material3.n0_2).q()
            val messageWeight = j3.b0_2.d
            ba_2.b(
                "You have exhausted all sessions. Schedule the next session for your dog", null, messageColor,
                com.google.android.gms.internal.cast.y0_2.g(14), null, messageWeight, fontFamily, 0L, null,
                p3.h_2(3), 0L, 0, false, 0, 0, null, null, composer, 1772550, 0, 130450
            )
            z0.i2_2.a(androidx.compose.foundation.layout.f_2.p(companion, 10f), composer, 6)
            // The border and the button colours both come from AppColors.accent, so changing it
            // recolours both together.
            val shape = g1.g.a(8f)
            val accent = AppColors.accent
            val border = v0.q_2.a(accent, 1f)
            val buttonModifier = androidx.compose.foundation.layout.f_2.h(companion, 30f)
            val zero = 0f
            val contentPadding = z0.v1_2(zero, zero, zero, zero)
            val colors = androidx.compose.material3.r_2.b(accent, composer, 13)
            androidx.compose.material3.w_2.b(
                GroomingPlansLauncher2(activity), buttonModifier, false, shape, colors, null, border,
                contentPadding, null, WalksTabComposables.outOfSessionsButtonContent, composer, 819462192, 292
            )
            c0.p_2.b(composer)
        }
    }
}
