package events.viewmodel

import com.torvavik.feature_torvavik_events.presentation.view_model.EventsViewModel
import com.torvavik.model.home.EventModel
import networking.NetworkResponse.ResponseType

/**
 * Books [event] for the user with [phoneNumber]. A paid event answers with a draft order, posted
 * to cartState for checkout; a free one is booked at once and bookingSuccess gets true. A failed
 * booking posts the server's message to searchQuery and false to bookingSuccess.
 */
class SignupCoroutine(
    private val viewModel: EventsViewModel,
    private val event: EventModel,
    private val phoneNumber: String
) {
    suspend fun run() {
        val res = viewModel.homeRepository.homeDataSource.subscribeEvent(event.id, phoneNumber)
        if (res.type == ResponseType.SUCCESS) {
            val order = res.data?.data?.data
            if (event.productId != 0L && order != null) viewModel.cartState.postValue(order)
            else viewModel.bookingSuccess.postValue(true)
        } else {
            viewModel.searchQuery.postValue(res.message ?: res.status.toString())
            viewModel.bookingSuccess.postValue(false)
        }
    }
}
