package com.torvavik.screens.shop

/**
 * Sets the flag back to false.
 */
class ClearFlagAction(
    @JvmField val flagState: r1.z1_2<Boolean>,
) : kotlin.jvm.internal.s_2(0), n10.a_2<a10.g0_2> {
    /**
     * Writes false whatever the current value is, with no check beforehand.
     */
    override fun invoke(): a10.g0_2 {
        flagState.value = false
        return a10.g0_2.a
    }
}
