/*
 * Appends the visible reels from a type-0 response to the shared list, or raises the empty-state
 * flag when that response has no reels.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse

internal class ReelsResponseHandler(
    private val reels: SnapshotStateList<ReelsDataModel>,
    private val showEmptyState: MutableState<Boolean>
) : Function1<NetworkResponse<*>, Unit> {

    override fun invoke(response: NetworkResponse<*>) {
        if (response.type.ordinal == 0) {
            val resultsResponse = response.data as ResultsResponse<*>?
            val hasData = !(resultsResponse?.data?.data as List<*>?).isNullOrEmpty()
            if (hasData) {
                // Only reels marked visible are appended
                @Suppress("UNCHECKED_CAST")
                val contentData = resultsResponse!!.data!!.data as List<ReelsDataModel>
                // If every reel is hidden, nothing is appended and the flag stays unchanged.
                val visibleItems = contentData
                    .filter { it.isVisible }
                reels.addAll(visibleItems)
            } else {
                showEmptyState.value = true
            }
        }
    }
}
