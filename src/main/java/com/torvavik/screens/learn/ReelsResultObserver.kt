/*
 * Handles a network result for the reels list. On success it appends only the visible reels from
 * the nested response data. When that list is null or empty, it sets noReelsFound to true. Results
 * that are not successes change nothing.
 */
package com.torvavik.screens.learn

import com.torvavik.networking.api.ResultsResponse
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import networking.NetworkResponse

class ReelsResultObserver(
    private val reels: SnapshotStateList<ReelsDataModel>,
    private val noReelsFound: MutableState<Boolean>,
) : (NetworkResponse<*>) -> Unit {
    override fun invoke(result: NetworkResponse<*>) {
        if (result.type == NetworkResponse.ResponseType.SUCCESS) {
            val items = (result.data as ResultsResponse<*>?)?.data?.data as List<ReelsDataModel>?
            if (items != null && items.isNotEmpty()) {
                // Existing reels are kept. A page that holds only hidden reels adds nothing and
                // leaves noReelsFound unchanged.
                reels.addAll(
                    items.filter {
                        it.isVisible
                    }
                )
            } else {
                noReelsFound.value = true
            }
        }
    }

}
