/*
 * Runs as a suspend block in a coroutine scope. It asks the shop data source to create a cart deal
 * for the given amount and coupon code, then reports the outcome to the view model's dealResult
 * LiveData through postValue, which can be called off the main thread.
 */
package app.shop.ui

import com.torvavik.screens.shop.ShopViewModel
import app.util3.AppUtils
import kotlinx.coroutines.CoroutineScope

class CreateCartDealCoroutine(
    private val model: ShopViewModel,
    private val amount: Double,
    private val couponCode: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This call sits before the try, so an exception thrown by createCartDeal itself
        // propagates to the calling coroutine; the catch below only covers handling of the
        // returned response.
        val response = model.repository.shopDataSource.createCartDeal(amount, couponCode)
        try {
            // Branches on the ordinal of the response type; success posts true, error posts false.
            when (response.type.ordinal) {
                // Ordinal 0 posts true whether or not the body carries data, ordinal 1 posts false
                // whether or not a message exists, and any other ordinal posts nothing, so
                // dealResult keeps its previous value.
                0 -> {
                    val body = response.data
                    if (body?.data != null) {
                        body.data
                        model.dealResult.postValue(true)
                    } else {
                        model.dealResult.postValue(true)
                    }
                }

                1 -> {
                    if (!response.message.isNullOrEmpty()) {
                        model.dealResult.postValue(false)
                    } else {
                        val body = response.data
                        if (body?.message != null) {
                            body.message.toString()
                        }
                        model.dealResult.postValue(false)
                    }
                }
            }
        } catch (exception: Exception) {
            AppUtils.reportException(exception)
            exception.printStackTrace()
        }
    }
}
