/*
 * Lowers the counter by one, using the value read through StateReaders.readCount. It then builds a
 * ServiceCountUpdateCoroutine from the activity, service, onResult, listState and counter and
 * passes it to f_2.c with scope.
 */
package com.torvavik.screens.shop.landing_page

import a10.g0_2
import kotlin.jvm.internal.s_2
import n10.a_2
import n10.l_2
import r1.z1_2
import shopdata.ServiceProduct
import shopdata.ServiceSelection
import x10.f_2
import x10.j0_2

class DecrementCounterAction2(
    val counter: z1_2<Int>,
    val listState: z1_2<ServiceSelection>,
    val activity: GroomingServicesActivity,
    val service: ServiceProduct,
    val onResult: l_2<Boolean, g0_2>,
    val scope: j0_2
) : s_2<Any?>(0), a_2<Any?> {
    override fun invoke(): Any? {
        // For example, a count of 3 becomes 2 before the coroutine is built.
        counter.value = GroomingServicesActivity.StateReaders.readCount(counter) - 1
        f_2.c(
            scope, null, 0, ServiceCountUpdateCoroutine(
                activity, service, onResult,
                listState, counter, null
            ), 3
        )
        return g0_2.a
    }
}
