/*
 * Builds three values, each made by y1.b_2.c from a fixed numeric key and a private singleton
 * function object that takes r1.l_2 and an Int. Each object makes its m4_2 call only when the Int
 * masked with 11 is not 2 or p1.c() is false, and calls p1.k() otherwise. The back and share
 * objects pass m4_2.a a drawable loaded through b3.b_2.a, together with the label "Back" or
 * "Share".
 */
package app.chat

import com.app.sploot.R
import app.compose.layout.m4_2

object ChatComposables {
    val appBarIcon = y1.b_2.c(
        -1162992173,
        ChatAppBarIconComposable,
        false
    )

    private object ChatAppBarIconComposable : Function2<r1.l_2, Int, Unit> {
        override fun invoke(p1: r1.l_2, p2: Int) {
            // Example: p2 = 3 masks to 3, so the call runs whatever p1.c() returns; p2 = 2 masks
            // to 2, so it runs only when p1.c() is false.
            if (p2 and 11 != 2 || !p1.c()) {
                m4_2.b(
                    m1.q_2.a(),
                    null,
                    null,
                    i2.z_2.g_3,
                    p1,
                    3120,
                    4,
                )
            } else {
                p1.k()
            }
        }
    }

    val backIcon = y1.b_2.c(234569180, BackButtonComposable, false)

    private object BackButtonComposable : Function2<r1.l_2, Int, Unit> {
        override fun invoke(p1: r1.l_2, p2: Int) {
            if (p2 and 11 != 2 || !p1.c()) {
                m4_2.a(
                    b3.b_2.a(R.drawable.back_retro, p1),
                    "Back",
                    null,
                    0L,
                    p1,
                    56,
                    12,
                )
            } else {
                p1.k()
            }
        }
    }

    val shareIcon = y1.b_2.c(-342955347, ShareButtonComposable, false)

    private object ShareButtonComposable : Function2<r1.l_2, Int, Unit> {
        override fun invoke(p1: r1.l_2, p2: Int) {
            if (p2 and 11 != 2 || !p1.c()) {
                m4_2.a(
                    b3.b_2.a(R.drawable.share_ios, p1),
                    "Share",
                    null,
                    0L,
                    p1,
                    56,
                    12,
                )
            } else {
                p1.k()
            }
        }
    }
}
