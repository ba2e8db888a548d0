package com.torvavik.screens.learn

import com.torvavik.model.feed.NewCommentModel
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse

/**
 * `CommentPostResultHandler` is a class that implements the `Function1` interface.
 * It is responsible for handling a network response that carries a comment.
 *
 * @property buyComments A function that takes a `NewCommentModel` as a parameter and returns `Unit`.
 * This function is used to handle the received comment data.
 * @property buyRef A reference to the `OnlyVideoView` object, whose loading dialog is dismissed.
 */
class CommentPostResultHandler(
    private val buyComments: (NewCommentModel?) -> Unit,
    private val buyRef: OnlyVideoView
) : (NetworkResponse<*>) -> Unit {
    /**
     * Overrides the `invoke` method from the `Function1` interface to handle the network response.
     *
     * @param networkResponse The `NetworkResponse` object that holds the result of the network request.
     */
    override fun invoke(networkResponse: NetworkResponse<*>) {
        val view = buyRef
        // This branches on the declaration position of the response type, so reordering that enum
        // changes which branch runs. Any ordinal other than 0 or 1 leaves the loading dialog as it
        // is.
        @Suppress("NAME_SHADOWING") when(networkResponse.type.ordinal) {
            0 -> {
                // The payload must be null or a NewCommentModel, or the cast throws before the
                // callback and the dismissal. A missing payload reaches the callback as null.
                val data1 = (networkResponse.data as ResultsResponse<*>?)?.data?.data as NewCommentModel?
                buyComments(data1)
                view.dismissLoadingDialog()
            }
            1 -> {
                view.dismissLoadingDialog()
            }
        }
    }
}
