/*
 * Requests reschedule slots for the given JSON body and posts the TrialScheduleResponse list to
 * resceduled_slots, or an error text to errorMessage.
 */
package app.walk.paging

import app.util3.AppUtils
import networking.NetworkResponse
import com.torvavik.screens.dogWalking.db.TrialScheduleResponse
import com.google.gson.JsonObject
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel

suspend fun getRescheduleSlots(SelfWalkViewModel:SelfWalkViewModel,body: JsonObject) {
    val slots = SelfWalkViewModel.selfWalkRepository.selfWalkDataSource.getRescheduleSlots(body)
    try {
        when(slots.type){
            NetworkResponse.ResponseType.SUCCESS -> {
                val data = slots.data
                if (data!=null) {
                    // The cast checks only ResultsResponse itself, because the generic list type
                    // is not verified at run time; a wrong element type surfaces in whoever reads
                    // resceduled_slots.
                    var result = slots.data as ResultsResponse<List<TrialScheduleResponse>>
                    SelfWalkViewModel.resceduled_slots.postValue(result.data.data)
                }else{
                    SelfWalkViewModel.errorMessage.postValue("Data is null")
                }
            }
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
        // Exceptions thrown inside the when, such as a failed cast, are reported and printed but
        // never turned into an errorMessage, so observers see no update.
        AppUtils.reportException(e)
        e.printStackTrace()
    }
}
