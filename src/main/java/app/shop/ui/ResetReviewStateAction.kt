/*
 * Ends the review screen's loading display by clearing its loading state and hiding the loading
 * view.
 */
package app.shop.ui

import android.view.View
import com.torvavik.screens.shop.PostOrderReviewActivity

class ResetReviewStateAction(
    private val activity: PostOrderReviewActivity
) : () -> Unit {
    override fun invoke() {
        activity.loadingState.value=false
        activity.binding.loadingView.visibility=View.GONE
    }
}
