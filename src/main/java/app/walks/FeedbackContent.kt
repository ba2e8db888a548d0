/*
 * Content lambda for the feedback screen's walk card. It forwards the captured activity, walk
 * response and context, plus the composer it receives, to
 * FeedbackDogWalkingActivity.renderWalkCard.
 */
package app.walks

import android.content.Context
import com.torvavik.screens.dogWalking.FeedbackDogWalkingActivity
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import kotlin.jvm.functions.Function2

internal class FeedbackContent(
    private val activity: FeedbackDogWalkingActivity,
    private val response: ScheduledWalksResponse,
    private val context: Context,
    private val changed: Int,
) : Function2<r1.l_2, Int, Unit> {
    override fun invoke(composer: r1.l_2, int: Int) {
        // The Int argument is not read; the captured changed flags are passed on with their lowest
        // bit set.
        FeedbackDogWalkingActivity.renderWalkCard(
            this.activity,
            this.response,
            this.context,
            composer,
            this.changed or 1
        )
    }
}
