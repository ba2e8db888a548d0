/*
 * Each invoke builds a new ReelVisibilityJob from the two states and passes it, with the scope, to
 * x10.f_2.c.
 */
package com.torvavik.screens.learn

import kotlin.jvm.internal.Lambda

class LaunchCoursesLoadAction(
    val scope: x10.j0_2,
    val firstState: k1.q1_2,
    val secondState: k1.q1_2,
) : Lambda<Any?>(0), n10.a_2 {
    override fun invoke(): Any? {
        val job = ReelVisibilityJob(firstState, secondState, null)
        x10.f_2.c(scope, null, 0, job, 3)
        return a10.g0_2.a
    }
}
