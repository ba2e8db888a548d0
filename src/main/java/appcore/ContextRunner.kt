package appcore

import android.content.Context
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Run after a post is shared: asks Play for an in-app review flow, so the review prompt is ready
 * when the app next offers it. A failed request is ignored.
 */
class ContextRunner(private val context: Context) : Runnable {
    override fun run() {
        ReviewManagerFactory.create(context).requestReviewFlow()
    }
}
