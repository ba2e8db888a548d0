/*
 * Holds one composable lambda, created once through y1.b_2.c, that passes the back_retro drawable
 * and the "Back icon" label to k1.m4_2.b.
 */
package app.chat.ui

object ChatListComposables {
    val topBarIconLambda: y1.a_2 = y1.b_2.c(
        701242065,
        fun(composer: r1.l_2, changed: Int) {
            // When the masked changed bits equal 2 and composer.c() returns true, only
            // composer.k() runs and the icon call is skipped.
            if ((changed and 0xb) == 2 && composer.c()) {
                composer.k()
            } else {
                val modifier = androidx.compose.foundation.layout.f_2.p(
                    androidx.compose.ui.e_2.a_2.c,
                    20f
                )

                k1.m4_2.b(
                    b3.e_2.b(
                        com.app.sploot.R.drawable.back_retro,
                        composer
                    ),
                    "Back icon",
                    modifier,
                    i2.z_2.c,
                    composer,
                    3504,
                    0
                )
            }
        },
        false
    )
}
