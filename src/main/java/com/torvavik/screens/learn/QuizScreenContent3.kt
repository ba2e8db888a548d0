/*
 * Two-argument content that shows SurpriseReadScreen for the held fragment, passing 8 as its
 * flags.
 */
package com.torvavik.screens.learn

import kotlin.jvm.internal.Lambda

class QuizScreenContent3(
    val content: SurpriseReadFragment,
) : Lambda<Any?>(2), n10.p_2 {
    override fun invoke(
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val composer = composerArg as r1.l_2
        // With changedArg = 2 the masked value is 2, so composer.k() runs when composer.c() is
        // true. With 3 the masked value is 3, so the screen always renders.
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.c()) {
            composer.k()
        } else {
            SurpriseReadFragment.SurpriseReadScreen(content, composer, 8)
        }
        return a10.g0_2.a
    }
}
