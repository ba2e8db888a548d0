/*
 * Holds top-level composable lambdas that draw icons, a "Comment on" text and a clickable share
 * image. Each one is built once by y1.b_2.c under its own fixed key. Every body first tests its
 * changed flags together with composer.c(). When both conditions hold, it calls composer.k()
 * instead of drawing.
 */
package com.torvavik.screens.learn

import com.app.sploot.R

val leadingIcon: y1.a_2 = y1.b_2.c(558439344, { composer: r1.l_2, changed: Int ->
    if ((changed and 0xb) == 2 && composer.c()) {
        composer.k()
    } else {
        k1.m4_2.b(m1.g.a(), null, null, 0L, composer, 48, 12)
    }
}, false)

val commentOnText: y1.a_2 = y1.b_2.c(369902681, { composer: r1.l_2, changed: Int ->
    if ((changed and 0xb) == 2 && composer.c()) {
        composer.k()
    } else {
        k1.ba_2.b("Comment on", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
            6, 0, 131070)
    }
}, false)

val clearIcon: y1.a_2 = y1.b_2.c(-1964462720, { composer: r1.l_2, changed: Int ->
    if ((changed and 0xb) == 2 && composer.c()) {
        composer.k()
    } else {
        // Unlike the leading icons, this passes "Clear" as the second argument, where the leading
        // icons pass null.
        k1.m4_2.b(m1.q_2.a(), "Clear", null, 0L, composer, 48, 12)
    }
}, false)

/**
 * Has the same body as leadingIcon but a different key, so the two are separate lambda instances.
 */
val secondLeadingIcon: y1.a_2 = y1.b_2.c(918874293, { composer: r1.l_2, changed: Int ->
    if ((changed and 0xb) == 2 && composer.c()) {
        composer.k()
    } else {
        k1.m4_2.b(m1.g.a(), null, null, 0L, composer, 48, 12)
    }
}, false)

/**
 * Has the same body as clearIcon under a different key.
 */
val secondClearIcon: y1.a_2 = y1.b_2.c(-1228454267, { composer: r1.l_2, changed: Int ->
    if ((changed and 0xb) == 2 && composer.c()) {
        composer.k()
    } else {
        k1.m4_2.b(m1.q_2.a(), "Clear", null, 0L, composer, 48, 12)
    }
}, false)

val shareImage: y1.a_2 = y1.b_2.c(532856635, { composer: r1.l_2, changed: Int ->
    if ((changed and 0xb) == 2 && composer.c()) {
        composer.k()
    } else {
        val painter = b3.b_2.a(R.drawable.ic_share, composer)
        val contentScale = v2.f_2.a_2.a
        val modifier = androidx.compose.ui.e_2.a_2.c
        val size = 30f
        // The size of 30 is applied twice, through f_2.h and then f_2.t. The sized modifier is
        // made clickable with ShareIconClick.
        v0.q0.a(painter, "",
            androidx.compose.foundation.f_2.c(androidx.compose.foundation.layout.f_2.t(androidx.compose.foundation.layout.f_2.h(modifier,
                size), size), false, ShareIconClick, 7), null, contentScale, 0.0f, null, composer, 24632, 104)
    }
}, false)
