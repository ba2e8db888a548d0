package com.torvavik.screens.shop

/**
 * Sets the flag and clears it again shortly after.
 */
class CouponToggleHandler(
    @JvmField val scope: x10.j0_2,
    @JvmField val flagState: r1.z1_2<Boolean>,
) : kotlin.jvm.internal.s_2(1), n10.l_2<Boolean, a10.g0_2> {
    /**
     * The Boolean argument is ignored. Each call sets the flag true and launches its own reset, so
     * quick repeated calls each clear it 100 ms later.
     */
    override fun invoke(boolean: Boolean): a10.g0_2 {
        Cart.setFlag(flagState, true)
        // Clear it again after 100 ms.
        val reset = DelayedFlagReset(flagState, null)
        // The reset runs in scope, so it ends if that scope is cancelled first.
        x10.f_2.c(scope, null, 0, reset, 3)
        return a10.g0_2.a
    }
}
