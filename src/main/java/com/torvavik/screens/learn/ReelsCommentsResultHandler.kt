/*
 * Collects comments from a network response and passes them to onResult. It closes the Reels
 * loading dialog for the two handled response types.
 */
package com.torvavik.screens.learn

import com.torvavik.model.feed.NewCommentModel
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse
import java.util.ArrayList

class ReelsCommentsResultHandler(
    private val reels: Reels,
    private val onResult: (Boolean, ArrayList<NewCommentModel>) -> Unit
) : (NetworkResponse<*>) -> Unit {
    override fun invoke(result: NetworkResponse<*>) {
        val comments = ArrayList<NewCommentModel>()
        // Ordinal 1 reports an empty list and then closes the dialog. Ordinal 0 closes the dialog
        // first, copies the nested data list if present, then reports. Other ordinals do nothing.
        when (result.type.ordinal) {
            1 -> {
                onResult(true, comments)
                reels.dismissLoadingDialog()
            }
            0 -> {
                reels.dismissLoadingDialog()
                comments.clear()
                (result.data as ResultsResponse<*>?)?.data?.data?.let { list ->
                    @Suppress("UNCHECKED_CAST")
                    comments.addAll(list as List<NewCommentModel>)
                }
                onResult(true, comments)
            }
            else -> Unit
        }
    }
}
