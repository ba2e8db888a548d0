/*
 * Loads the walking landing page. On failure it posts the exception message to errorMessage. On
 * success it maps the DocumentSnapshot to WalkingLP and posts it to walkingLandingPage.
 */
package app.shop.ui

import com.google.firebase.firestore.DocumentSnapshot
import networking.Result
import shop.model.WalkingLP
import com.torvavik.screens.shop.ShopViewModel

internal suspend fun walkingLatestPlansCoroutine(viewModel: ShopViewModel) {
    val result = viewModel.repository.getWalkingLP()
    if (result is Result.Failure) {
        viewModel.errorMessage.postValue(result.exception.message)
    } else if (result is Result.Success<*>) {
        val landingPage: WalkingLP? = (result.data as DocumentSnapshot?)?.toObject(
            WalkingLP::class.java
        )
        // A null snapshot or a null mapping result is posted as null.
        viewModel.walkingLandingPage.postValue(landingPage)
    }
}
