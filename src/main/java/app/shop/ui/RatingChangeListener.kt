/*
 * Copies each rating-bar change into the review activity's rating, whether or not the user made
 * it; a null bar throws.
 */
package app.shop.ui

import android.widget.RatingBar
import com.torvavik.screens.shop.PostOrderReviewActivity

class RatingChangeListener(
    private val activity: PostOrderReviewActivity
) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        activity.rating=ratingBar!!.rating
    }

}
