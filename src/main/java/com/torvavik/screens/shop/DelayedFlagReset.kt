/*
 * Calls Cart.setFlag(flagState, false) once x10.s0_2.a(100L, this) has completed. That happens
 * straight away if the call does not return COROUTINE_SUSPENDED, or on the later resume if it
 * does.
 */
package com.torvavik.screens.shop

/**
 * Waits briefly, then clears the flag.
 */
@h10.e_2(c = "com.torvavik.screens.shop.Cart\$MainView\$19\$1\$1\$3\$2\$1\$1\$1\$1", f = "Cart.kt", l = [2213], m = "invokeSuspend")
class DelayedFlagReset(
    @JvmField val flagState: r1.z1_2<Boolean>,
    d: f10.d_2<in DelayedFlagReset>?,
) : h10.i_2(2, d as f10.d_2<Any?>?), n10.p_2<x10.j0_2, f10.d_2<in a10.g0_2>, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, d: f10.d_2<*>): f10.d_2<a10.g0_2> {
        return DelayedFlagReset(flagState, d as f10.d_2<in DelayedFlagReset>) as f10.d_2<a10.g0_2>
    }

    override fun invoke(j0: x10.j0_2, d: f10.d_2<in a10.g0_2>): Any? {
        return (create(j0, d) as DelayedFlagReset).invokeSuspend(a10.g0_2.a)
    }

    override fun invokeSuspend(obj: Any): Any? {
        val coroutineSuspended = g10.a_2.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                a10.q_2.b(obj)
                this.label = 1
                // label becomes 1 before the call, so a resume after suspension skips the call and
                // goes straight to clearing the flag.
                if (x10.s0_2.a(100L, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> a10.q_2.b(obj)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Cart.setFlag(flagState, false)
        return a10.g0_2.a
    }
}
