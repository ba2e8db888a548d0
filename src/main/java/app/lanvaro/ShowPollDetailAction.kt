/*
 * Wraps the activity's showPollDetail as a function value and passes each poll detail through
 * unchanged.
 */
package app.lanvaro

import com.torvavik.screens.lanvaro.CommentsActivity
import com.torvavik.screens.lanvaro.model.PollDetailModel

/** `{ pollDetail -> activity.showPollDetail(pollDetail) }` */
internal class ShowPollDetailAction(
    private val activity: CommentsActivity,
) : (PollDetailModel) -> Unit {

    override fun invoke(p0: PollDetailModel) {
        activity.showPollDetail(p0)
    }
}
