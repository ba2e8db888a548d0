/*
 * Calls the comments activity's onActionSuccess when a network response is SUCCESS and ignores
 * every other response type.
 */
package app.lanvaro

import com.torvavik.screens.lanvaro.CommentsActivity
import networking.NetworkResponse

class ActionResultHandler(private val activity: CommentsActivity) : (NetworkResponse<*>) -> Unit {
    override fun invoke(res: NetworkResponse<*>) {
        if (res.type == NetworkResponse.ResponseType.SUCCESS) activity.onActionSuccess()
    }
}
