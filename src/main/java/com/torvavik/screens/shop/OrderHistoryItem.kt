/*
 * Calls history.OrderPlaceholder(composer, 8), unless the masked changed bits equal 16 and
 * composer.c() is true, in which case only composer.k() runs.
 */
package com.torvavik.screens.shop

class OrderHistoryItem(
    @JvmField val history: OrderHistory,
) : kotlin.jvm.internal.s_2(3), n10.q_2<a1.c_2, r1.l_2, Int, a10.g0_2> {
    override fun c0(itemScope: a1.c_2, composer: r1.l_2, changed: Int): a10.g0_2 {
        if ((changed and 0x51) != 16 || !composer.c()) {
            // Placeholder order item.
            history.OrderPlaceholder(composer, 8)
        } else {
            composer.k()
        }
        return a10.g0_2.a
    }
}
