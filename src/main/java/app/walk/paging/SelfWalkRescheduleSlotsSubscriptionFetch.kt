/*
 * Requests the subscription variant of reschedule slots for the given JSON body and posts the
 * returned list of Long values to resceduled_slots_subscription, or an error text to errorMessage.
 */
package app.walk.paging

import app.util3.AppUtils
import networking.NetworkResponse
import com.google.gson.JsonObject
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel

suspend fun getRescheduleSlotsSubscription(SelfWalkViewModel:SelfWalkViewModel, body: JsonObject) {
    val slots = SelfWalkViewModel.selfWalkRepository.selfWalkDataSource.getRescheduleSlotsSubscription(body)
    try {
        when(slots.type){
            NetworkResponse.ResponseType.SUCCESS -> {
                val data = slots.data
                if (data!=null) {
                    // As with any generic cast, the Long element type is not checked here.
                    var result = slots.data as ResultsResponse<List<Long>>
                    SelfWalkViewModel.resceduled_slots_subscription.postValue(result.data.data)
                }else{
                    SelfWalkViewModel.errorMessage.postValue("Data is null")
                }
            }
            // A non-empty server message wins; otherwise the status is shown as text.
            NetworkResponse.ResponseType.ERROR -> {
                var message = slots.message
                if (!message.isNullOrEmpty()){
                    SelfWalkViewModel.errorMessage.postValue(message)
                }
                else
                    SelfWalkViewModel.errorMessage.postValue(slots.status.toString())
            }
            else -> return
        }
    }catch (e:Exception){
        AppUtils.reportException(e)
        e.printStackTrace()
    }
}
