/*
 * Suspending body that posts a review for one product through the view model's shop data source
 * and turns the response into values posted on the view model. Success posts the review data and
 * earned coins, while an error posts one text. Any other response type posts nothing. An exception
 * thrown while handling the response is reported and printed rather than rethrown.
 */
package app.shop.ui

import networking.NetworkResponse
import com.google.gson.JsonObject
import com.torvavik.screens.shop.ShopViewModel
import app.util3.AppUtils
import kotlinx.coroutines.CoroutineScope

class PostShopifyReviewsCoroutine(
  private val viewModel: ShopViewModel,
  private val productId: Long,
  private val body: JsonObject
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val response = viewModel.repository.shopDataSource.postShopifyReviews(productId, body)
    try {
      when (response.type) {
        NetworkResponse.ResponseType.SUCCESS -> {
          val data = response.data?.data
          if (data != null) {
            viewModel.reviewPostingData.postValue(data.data)
            // A missing coin count posts 0, so the token holder always receives a number after a
            // successful post.
            viewModel.gameTokenStateFlow.postValue(data.coinsEarned ?: 0)
          } else {
            viewModel.reviewPostingErrorMessage.postValue("Data is null")
          }
        }
        NetworkResponse.ResponseType.ERROR -> {
          val message = response.message
          // An empty message is treated like a missing one and falls through to the other sources.
          if (!message.isNullOrEmpty()) {
            viewModel.reviewPostingErrorMessage.postValue(message)
          } else {
            // Fall back to the server message, then to the status
            viewModel.reviewPostingErrorMessage.postValue(
              response.data?.message?.toString() ?: response.status.toString()
            )
          }
        }
        else -> {}
      }
    } catch (e: Exception) {
      AppUtils.reportException(e)
      e.printStackTrace()
    }
  }
}
