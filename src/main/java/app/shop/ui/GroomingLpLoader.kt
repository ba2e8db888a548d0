/*
 * Fetches the grooming landing page from the view model's repository and posts the outcome: on
 * failure, the exception message goes to errorMessage; on success, the snapshot mapped to
 * GroomingLP goes to groomingLandingPage.
 */
package app.shop.ui

import com.torvavik.screens.shop.ShopViewModel
import com.google.firebase.firestore.DocumentSnapshot
import networking.Result
import shop.model.GroomingLP

internal class GroomingLpLoader(
    private val viewModel: ShopViewModel
) {
    suspend fun load() {
        when (val result = viewModel.repository.getGroomingLP()) {
            is Result.Failure -> {
                viewModel.errorMessage.postValue(result.exception.message)
            }
            is Result.Success<*> -> {
                // A null snapshot posts null, and toObject also yields null for a document that
                // does not exist.
                val model = (result.data as DocumentSnapshot?)?.toObject(GroomingLP::class.java)
                viewModel.groomingLandingPage.postValue(model)
            }
        }
    }
}
