/*
 * Calls refreshComments on the comments screen when a response of the first declared ResponseType
 * arrives; other types are ignored.
 */
package app.lanvaro

import networking.NetworkResponse
import com.torvavik.screens.lanvaro.CommentsActivity

/** Refreshes the comments screen once the request succeeded. */
class RefreshOnSuccess(private val activity: CommentsActivity) : Function1<NetworkResponse<*>, Unit> {
    override fun invoke(result: NetworkResponse<*>) {
        if (result.type == NetworkResponse.ResponseType.values()[0]) {
            activity.refreshComments()
        }
    }
}
