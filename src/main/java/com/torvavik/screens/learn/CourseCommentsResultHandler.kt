/*
 * Turns a network response for course comments into a list for onResult, and dismisses the view's
 * loading dialog in both handled cases.
 */
package com.torvavik.screens.learn

import com.torvavik.model.feed.NewCommentModel
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse
import java.util.ArrayList

class CourseCommentsResultHandler(
    private val view: OnlyVideoView,
    private val onResult: (Boolean, ArrayList<NewCommentModel>) -> Unit
) : (NetworkResponse<*>) -> Unit {
    override fun invoke(result: NetworkResponse<*>) {
        val comments = ArrayList<NewCommentModel>()
        // Only ordinals 0 and 1 of the response type are handled. Ordinal 1 reports an empty list.
        // Any other ordinal neither calls back nor closes the dialog.
        when (result.type.ordinal) {
            1 -> {
                onResult(true, comments)
                view.dismissLoadingDialog()
            }
            0 -> {
                view.dismissLoadingDialog()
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
