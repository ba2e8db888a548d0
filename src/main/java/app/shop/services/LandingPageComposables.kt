/*
 * Builds one composable lambda that draws the back_retro drawable with the description "Back
 * icon", a modifier built from 14f and 20f, and a color taken from the n0_2 value read through
 * composer.y(o0_2.a_5).
 */
package app.shop.services

import a10.g0_2
import androidx.compose.material3.n0_2
import androidx.compose.material3.o0_2
import app.compose.layout.m4_2

object LandingPageComposables {
    val backIconLambda = y1.b_2.c(
        -2121340058,
        object : kotlin.jvm.internal.s_2<Any?>(2), n10.p_2<Any?, Any?, Any?> {
            override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
                val composer = composerArg as r1.l_2
                // When the masked flags equal 2 and composer.c() returns true, only composer.k()
                // runs and no icon is emitted on this pass.
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.c()) {
                    composer.k()
                } else {
                    val iconModifier = androidx.compose.foundation.layout.f_2.p(
                        androidx.compose.foundation.layout.e_2.f(androidx.compose.ui.e_2.a_2.c, 14f),
                        20f
                    )
                    m4_2.b(
                        b3.e_2.b(com.app.torvavik.R.drawable.back_retro, composer),
                        "Back icon",
                        iconModifier,
                        (composer.y(o0_2.a_5) as n0_2).i(),
                        composer,
                        432,
                        0
                    )
                }
                return g0_2.a
            }
        },
        false
    )
}
