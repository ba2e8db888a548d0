/*
 * Fetches the walking trial reviews document and posts it to walkingTrialReviews as a
 * WalkingTrialModel; on failure, posts the exception's message to errorMessage.
 */
package app.shop.ui

import com.torvavik.screens.dogWalking.WalkingTrialModel
import com.torvavik.screens.shop.ShopViewModel
import com.google.firebase.firestore.DocumentSnapshot
import networking.Result

class WalkingTrialReviewsLoader(val viewModel: ShopViewModel) {
    suspend fun load() {
        when (val result = viewModel.repository.getWalkingTrialReviews()) {
            is Result.Failure -> {
                // The exception's message can be null, and a null is posted as it is.
                viewModel.errorMessage.postValue(result.exception.message)
            }
            is Result.Success<*> -> {
                // A null snapshot, or a document that does not exist, makes model null, and that
                // null is posted.
                val model = (result.data as DocumentSnapshot?)?.toObject(WalkingTrialModel::class.java)
                viewModel.walkingTrialReviews.postValue(model)
            }
        }
    }
}
