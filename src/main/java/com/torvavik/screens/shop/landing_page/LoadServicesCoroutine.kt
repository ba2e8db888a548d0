/*
 * Suspend state machine that loads grooming services and then the service count from the
 * activity's shop view model, storing each result in its state. Label 0 starts the services fetch.
 * Label 1 resumes with that list, stores it and starts the count fetch. Label 2 resumes with the
 * count. pendingState carries the state that the next result belongs to across each suspension.
 */
package com.torvavik.screens.shop.landing_page

import a10.g0_2
import a10.q_2
import b10.f0_2
import f10.d_2
import groomingdata.GroomingServiceItem
import h10.i_2
import n10.p_2
import r1.z1_2
import x10.j0_2

class LoadServicesCoroutine(
    val activity: GroomingServicesActivity,
    val servicesState: z1_2<List<GroomingServiceItem>>,
    val coinsState: z1_2<Int>,
    completion: d_2<Any?>?
) : i_2(
    2,
    completion
),
    p_2<Any?, Any?, Any?> {
    /**
     * Set before each suspending call so that the resumed branch writes to the right state.
     */
    var pendingState: z1_2<Any?>? = null
    var label: Int = 0

    override fun create(
        value: Any?,
        completion: d_2<*>
    ): d_2<g0_2> {
        return LoadServicesCoroutine(
            activity, servicesState,
            coinsState, completion as d_2<Any?>
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as j0_2?, p2 as d_2<*>) as LoadServicesCoroutine).invokeSuspend(g0_2.a)
    }

    override fun invokeSuspend(it2: Any): Any? {
        val coroutine_suspended: Any = g10.a_2.COROUTINE_SUSPENDED
        var it: Any? = it2
        val countState: z1_2<Any?>
        when (label) {
            0, 1 -> {
                val listState: z1_2<Any?>
                if (label == 0) {
                    q_2.b(it)
                    val latestModel = activity.getShopViewModel()
                    listState = servicesState as z1_2<Any?>
                    pendingState = listState
                    label = 1
                    val list = latestModel.fetchGroomingServices(this)
                    // When the fetch suspends, invokeSuspend is later called again with the list
                    // and enters the label 1 branch.
                    if (list === coroutine_suspended) {
                        return coroutine_suspended
                    }
                    it = list
                } else {
                    listState = pendingState!!
                    q_2.b(it)
                }
                // Store the loaded services, then load the count
                val services = it as List<*>?
                listState.setValue(services ?: f0_2.a)
                val model = activity.getShopViewModel()
                countState = coinsState as z1_2<Any?>
                pendingState = countState
                label = 2
                val obj = model.fetchServiceCount(this)
                if (obj === coroutine_suspended) {
                    return coroutine_suspended
                }
                it = obj
            }

            2 -> {
                countState = pendingState!!
                q_2.b(it)
            }

            else -> {
                // Any other label means the machine was resumed outside its three states.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // Reached directly when fetchServiceCount returns without suspending, or through label 2.
        // A null count is stored as 0.
        val value = it as Int?
        countState.setValue(value ?: 0)
        return g0_2.a
    }
}
