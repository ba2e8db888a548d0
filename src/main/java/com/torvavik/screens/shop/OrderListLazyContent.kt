/*
 * Chooses the list content from three states. OrderHistoryComposables.loading is used while
 * loadingState is true. Five OrderHistoryItem entries are used while sectionState is empty.
 * Otherwise the ordersState list goes to i0.f.
 */
package com.torvavik.screens.shop

import shopdata.OrderEntry
import shopdata.ShopEntry
import shopui.OrderContentType
import shopui.OrderContentTypeDefault
import shopui.OrderHistoryComposables
import shopui.OrderItemContent

class OrderListLazyContent(
    @JvmField val loadingState: r1.z1_2<Boolean>,
    @JvmField val sectionState: r1.z1_2<List<ShopEntry>>,
    @JvmField val ordersState: r1.z1_2<List<OrderEntry>>,
    @JvmField val history: OrderHistory,
) : kotlin.jvm.internal.s_2(1), n10.l_2<a1.i0_2, a10.g0_2> {
    override fun invoke(i0: a1.i0_2): a10.g0_2 {
        // loadingState takes precedence: while it is true, neither sectionState nor ordersState is
        // read.
        if (!loadingState.value) {

            // While the list is empty, show 5 placeholder items.
            if (sectionState.value.isEmpty()) {
                for (i in 0 until 5) {
                    i0.d(null, null, y1.b_2.c(-1477172220, OrderHistoryItem(history), true))
                }
            } else {
                // The emptiness test reads sectionState, but the size comes from ordersState. So
                // three orders pass 3, whatever sectionState holds.
                val list: List<OrderEntry> = ordersState.value
                i0.f(list.size, null, OrderContentType(list, OrderContentTypeDefault.instance), y1.b_2.c(-632812321, OrderItemContent(list, history, sectionState), true))
            }
        } else {
            i0.d(null, null, OrderHistoryComposables.loading)
        }
        return a10.g0_2.a
    }
}
