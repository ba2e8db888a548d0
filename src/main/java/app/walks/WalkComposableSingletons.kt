package app.walks

import a1.c_2
import a10.g0_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.material3.n0_2
import androidx.compose.material3.o0_2
import androidx.compose.ui.e_2 as ModifierRef
import b3.e_2 as PainterRef
import com.app.sploot.R
import com.google.android.gms.internal.cast.y0_2
import j3.b0_2 as FontWeightRef
import app.compose.layout.ba_2
import app.compose.layout.m4_2
import kotlin.jvm.internal.Lambda
import n10.p_2
import n10.q_2
import p3.h_2
import r1.h0_2
import r1.l_2
import theme.AppColors
import app.design.fonts.AppFonts
import layout.measure.e2_2
import layout.measure.i2_2

/**
 * Holds each composable lambda once in a shared field, so callers reuse the same instance instead
 * of building one per call.
 */
object WalkComposableSingletons {

    /**
     * Each field pairs a fixed integer key with one lambda object; all eight keys here differ.
     */
    @JvmField
    val renewButtonLambdaField: y1.a_2 = y1.b_2.c(414098485, RenewButtonLambda, false)

    @JvmField
    val scheduleButtonLambdaField: y1.a_2 = y1.b_2.c(138084044, ScheduleButtonLambda, false)

    @JvmField
    val spacerItemLambdaField: y1.a_2 = y1.b_2.c(2143655932, SpacerItemLambda, false)

    @JvmField
    val emptyWalksLambdaField: y1.a_2 = y1.b_2.c(329581268, EmptyWalksLambda, false)

    @JvmField
    val bookSessionButtonLambdaField: y1.a_2 = y1.b_2.c(-794246973, BookSessionButtonLambda, false)

    @JvmField
    val spacerItemLambdaTwoField: y1.a_2 = y1.b_2.c(-1879978509, SpacerItemLambdaTwo, false)

    @JvmField
    val spacerItemLambdaThreeField: y1.a_2 = y1.b_2.c(-613907724, SpacerItemLambdaThree, false)

    @JvmField
    val backIconLambdaField: y1.a_2 = y1.b_2.c(384765003, BackIconLambda, false)
}

/**
 * Only the label and the 30f/24f/18f value differ between this, ScheduleButtonLambda and
 * BookSessionButtonLambda; colour, size 14 and weight g match.
 */
object RenewButtonLambda : Lambda<g0_2>(3), q_2<e2_2, l_2, Int, g0_2> {
    override fun c0(p1: e2_2, composer: l_2, p3: Int): g0_2 {
        // With 0x51 (81) as mask, the body is skipped only when the masked flags equal exactly 16
        // and composer.c() is true; composer.k() is then called instead of emitting the text.
        if ((p3 and 0x51) == 16 && composer.c()) {
            composer.k()
        } else {
            val previous = h0_2.a_5
            ba_2.b(
                "Renew",
                androidx.compose.foundation.layout.e_2.h(ModifierRef.a_2.c, 30f, 0.0f, 2),
                AppColors.buttonText,
                y0_2.g(14),
                null,
                FontWeightRef.g,
                AppFonts.family,
                0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer,
                1772982, 0, 130960
            )
        }
        return g0_2.a
    }
}

object ScheduleButtonLambda : Lambda<g0_2>(3), q_2<e2_2, l_2, Int, g0_2> {
    override fun c0(p1: e2_2, composer: l_2, p3: Int): g0_2 {
        if ((p3 and 0x51) == 16 && composer.c()) {
            composer.k()
        } else {
            val previous = h0_2.a_5
            ba_2.b(
                "Schedule",
                androidx.compose.foundation.layout.e_2.h(ModifierRef.a_2.c, 24f, 0.0f, 2),
                AppColors.buttonText,
                y0_2.g(14),
                null,
                FontWeightRef.g,
                AppFonts.family,
                0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer,
                1772982, 0, 130960
            )
        }
        return g0_2.a
    }
}

/**
 * Single 20f item; SpacerItemLambdaTwo and SpacerItemLambdaThree have the same body.
 */
object SpacerItemLambda : Lambda<g0_2>(3), q_2<c_2, l_2, Int, g0_2> {
    override fun c0(p1: c_2, composer: l_2, p3: Int): g0_2 {
        if ((p3 and 0x51) == 16 && composer.c()) {
            composer.k()
        } else {
            val previous = h0_2.a_5
            i2_2.a(f_2.p(ModifierRef.a_2.c, 20f), composer, 6)
        }
        return g0_2.a
    }
}

/**
 * Empty state: a 150f item first, then a column holding the image, a title and a message, in that
 * order.
 */
object EmptyWalksLambda : Lambda<g0_2>(3), q_2<c_2, l_2, Int, g0_2> {
    override fun c0(p1: c_2, composer: l_2, p3: Int): g0_2 {
        if ((p3 and 0x51) == 16 && composer.c()) {
            composer.k()
        } else {
            val previous = h0_2.a_5
            val modifier = ModifierRef.a_2.c
            i2_2.a(f_2.p(modifier, 150f), composer, 6)

            val columnModifier = androidx.compose.foundation.layout.e_2.h(f_2.e(modifier), 26f, 0.0f, 2)
            val horizontalAlignment = d2.a_2.a_3.n

            // Inlined column: create or reuse the layout node and apply its policy and locals
            composer.D(-483455358)
            val measurePolicy = z0.q_2.a(z0.d_2.c, horizontalAlignment, composer)
            composer.D(-1323940314)
            val compositeKeyHash = r1.i_2.a(composer)
            val localMap = composer.d()
            val factory = x2.e_2.a_2.b_5
            val content = v2.b0_2.b(columnModifier)
            // r1.i_2.c() is called whenever composer.v() is not an r1.e_2; the node steps below
            // still run afterwards.
            if (composer.v() !is r1.e_2) {
                r1.i_2.c()
            }
            composer.h()
            if (composer.t()) {
                composer.b(factory)
            } else {
                composer.e()
            }
            // Policy and locals are written before the key hash. The hash is written only while
            // inserting or when composer.E() differs from it, so an unchanged node skips that
            // write.
            r1.g4_2.b(composer, measurePolicy, x2.e_2.a_2.f_4)
            r1.g4_2.b(composer, localMap, x2.e_2.a_2.e_4)
            val setCompositeKeyHash = x2.e_2.a_2.i
            if (composer.t() || composer.E() != compositeKeyHash) {
                au.a_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }

            // The drawable passes through af.g.b with content and the group key before reaching
            // d7.o_2.a; "paw image" is its description and 64f its f_2.p value.
            d7.o_2.a(
                af.g.b(
                    0,
                    content,
                    androidx.compose.material3.j1_2.e(composer, "composer", composer),
                    composer,
                    2058660585,
                    R.drawable.out_of_walks
                ),
                "paw image",
                f_2.p(modifier, 64f),
                null, null, null, null, 0.0f, null, 0,
                composer,
                432, 1016
            )

            // Both texts read colours from the same o0_2.a_5 lookup via composer.y. The title uses
            // i() at 18 with weight g, the message q() at 14 with weight d.
            val colorScheme = o0_2.a_5
            ba_2.b(
                "No Completed Walks",
                null,
                (composer.y(colorScheme) as n0_2).i(),
                y0_2.g(18),
                null,
                FontWeightRef.g,
                AppFonts.family,
                0L, null, h_2(3), 0L, 0, false, 0, 0, null, null,
                composer,
                1772550, 0, 130450
            )

            ba_2.b(
                "You don’t have any completed Walks yet.",
                null,
                (composer.y(colorScheme) as n0_2).q(),
                y0_2.g(14),
                null,
                FontWeightRef.d,
                AppFonts.family,
                0L, null, h_2(3), 0L, 0, false, 0, 0, null, null,
                composer,
                1772550, 0, 130450
            )

            c0.p_2.b(composer)
        }
        return g0_2.a
    }
}

object BookSessionButtonLambda : Lambda<g0_2>(3), q_2<e2_2, l_2, Int, g0_2> {
    override fun c0(p1: e2_2, composer: l_2, p3: Int): g0_2 {
        if ((p3 and 0x51) == 16 && composer.c()) {
            composer.k()
        } else {
            val previous = h0_2.a_5
            ba_2.b(
                "Book a session",
                androidx.compose.foundation.layout.e_2.h(ModifierRef.a_2.c, 18f, 0.0f, 2),
                AppColors.buttonText,
                y0_2.g(14),
                null,
                FontWeightRef.g,
                AppFonts.family,
                0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer,
                1772982, 0, 130960
            )
        }
        return g0_2.a
    }
}

/**
 * Same body as SpacerItemLambda, kept as its own object behind its own key.
 */
object SpacerItemLambdaTwo : Lambda<g0_2>(3), q_2<c_2, l_2, Int, g0_2> {
    override fun c0(p1: c_2, composer: l_2, p3: Int): g0_2 {
        if ((p3 and 0x51) == 16 && composer.c()) {
            composer.k()
        } else {
            val previous = h0_2.a_5
            i2_2.a(f_2.p(ModifierRef.a_2.c, 20f), composer, 6)
        }
        return g0_2.a
    }
}

object SpacerItemLambdaThree : Lambda<g0_2>(3), q_2<c_2, l_2, Int, g0_2> {
    override fun c0(p1: c_2, composer: l_2, p3: Int): g0_2 {
        if ((p3 and 0x51) == 16 && composer.c()) {
            composer.k()
        } else {
            val previous = h0_2.a_5
            i2_2.a(f_2.p(ModifierRef.a_2.c, 20f), composer, 6)
        }
        return g0_2.a
    }
}

/**
 * Two-argument form: the mask is 0xb (11), and the body is skipped only when the masked value is 2
 * and p1.c() is true.
 */
object BackIconLambda : Lambda<g0_2>(2), p_2<l_2, Int, g0_2> {
    override fun invoke(p1: l_2, p2: Int): g0_2 {
        if ((p2 and 0xb) == 2 && p1.c()) {
            p1.k()
        } else {
            val previous = h0_2.a_5
            // Uses the same i() colour as the empty-state title.
            val modifier = f_2.p(ModifierRef.a_2.c, 18f)
            m4_2.b(
                PainterRef.b(R.drawable.back_retro, p1),
                "Back icon",
                modifier,
                (p1.y(o0_2.a_5) as n0_2).i(),
                p1,
                432, 0
            )
        }
        return g0_2.a
    }
}
