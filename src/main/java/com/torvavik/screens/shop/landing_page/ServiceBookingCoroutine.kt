/*
 * Suspend state machine that sends the current counter value and the selected item's selectionId
 * to the shop view model's updateServiceCount, then reports true through onResult. Label 0 reads
 * the inputs and makes the call. If the call suspends, the machine re-enters with label 1, and
 * only then is onResult called.
 */
package com.torvavik.screens.shop.landing_page

import a10.g0_2
import a10.q_2
import f10.d_2
import h10.i_2
import n10.l_2
import n10.p_2
import r1.z1_2
import shopdata.ServiceSelection
import x10.j0_2

class ServiceBookingCoroutine(
    val activity: GroomingServicesActivity,
    val onResult: l_2<Boolean, g0_2>,
    val counter: z1_2<Int>,
    val coinsState: z1_2<ServiceSelection>,
    completion: d_2<Any?>?
) : i_2(2, completion), p_2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(
        o: Any?,
        completion: d_2<*>
    ): d_2<g0_2> {
        return ServiceBookingCoroutine(
            activity, onResult,
            counter, coinsState, completion as d_2<Any?>
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(
            p1 as j0_2?,
            p2 as d_2<*>
        ) as ServiceBookingCoroutine).invokeSuspend(
            g0_2.a
        )
    }

    override fun invokeSuspend(it: Any): Any? {
        val coroutine_suspended: Any = g10.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                q_2.b(it)
                val latestModel = activity.getShopViewModel()
                val count = GroomingServicesActivity.StateReaders.readCount(counter)
                // With no selection the id falls back to 0L, and the update still runs with that
                // id.
                val selectionId =
                    GroomingServicesActivity.StateReaders.readSelection(coinsState)?.selectionId ?: 0L
                label = 1
                // The returned value is only compared with COROUTINE_SUSPENDED, so onResult gets
                // true whatever the update returned.
                val flag = latestModel.updateServiceCount(count, selectionId, this)
                if (flag === coroutine_suspended) {
                    return coroutine_suspended
                }
            }

            // Resumption path: the result of updateServiceCount is not read here.
            1 -> {
                q_2.b(it)
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        onResult.invoke(true)
        return g0_2.a
    }
}
