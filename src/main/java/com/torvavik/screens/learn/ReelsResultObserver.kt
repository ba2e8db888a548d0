package com.torvavik.screens.learn

import com.torvavik.networking.api.ResultsResponse
import resource.Resource
import resource.ResourceType

class ReelsResultObserver(
    private val reels: b2.v_2<ReelsDataModel>,
    private val noReelsFound: r1.z1_2<Boolean>,
) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        // Results of any other type are ignored, so neither the list nor the flag changes.
        if (result.type == ResourceType.Success) {
            val items = (result.data as ResultsResponse<*>?)?.data?.data as List<ReelsDataModel>?
            if (items != null && items.isNotEmpty()) {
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
