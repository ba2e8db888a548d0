/*
 * Applies one network response to one service. Only ordinal 0 responses are used. For those, it
 * finds the service in the shared list by id and swaps in a copy that holds the returned products.
 * The firstLoadFlag is shared across all services, so activity.onServicesLoaded runs after the
 * first update that lands.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.shop.model.GroomingServicesModel
import networking.NetworkResponse

class GroomingServiceUpdater(
    private val listRef: kotlin.jvm.internal.Ref.ObjectRef<SnapshotStateList<GroomingServicesModel>>,
    private val firstLoadFlag: kotlin.jvm.internal.Ref.BooleanRef,
    private val activity: GroomingServicesActivity,
    private val model: GroomingServicesModel
) : Function1<NetworkResponse<*>, Unit> {

    override fun invoke(response: NetworkResponse<*>) {

        // Only the first response type carries the products of a service
        when (response.type.ordinal) {

            0 -> {

                val list = listRef.element

                // The entry is matched by id, not by reference, because earlier updates put copies
                // into the list.
                val index = list.indexOfFirst { it.id == model.id }

                // If the service is no longer in the list, the response is dropped and the flag
                // stays set.
                if (index != -1) {

                    val old = list[index]

                    // A null response body, or null nested data, becomes an empty product list.
                    val data =
                        (response.data as ResultsResponse<*>?)
                            ?.data
                            ?.data as List<Nothing>?
                            ?: emptyList()

                    // Setting by index on the SnapshotStateList lets Compose readers of the list
                    // see the new entry.
                    list[index] = old.copy(data = data)

                    // The flag is cleared only after the callback, and only by the first update
                    // that gets this far.
                    if (firstLoadFlag.element) {
                        activity.onServicesLoaded()
                        firstLoadFlag.element = false
                    }
                }
            }

            else -> {}
        }
    }
}
