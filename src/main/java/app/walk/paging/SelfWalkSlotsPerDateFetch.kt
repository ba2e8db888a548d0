/*
 * Requests a walker's slots for one date by passing the JSON body and the date string through to
 * getWalkerSlotsPerDate, then posts the returned Long list to walker_schedule_per_date or an error
 * text to errorMessage.
 */
package app.walk.paging

import app.util3.AppUtils
import networking.NetworkResponse
import com.google.gson.JsonObject
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel

suspend fun getWalkerSlotPerDate(SelfWalkViewModel:SelfWalkViewModel, body: JsonObject, date:String) {
    val walker_slot_per_date = SelfWalkViewModel.selfWalkRepository.selfWalkDataSource.getWalkerSlotsPerDate(body, date)
    try {
        when(walker_slot_per_date.type){
            NetworkResponse.ResponseType.SUCCESS -> {
                val data = walker_slot_per_date.data
                if (data!=null) {
                    var result = walker_slot_per_date.data as ResultsResponse<ArrayList<Long>>
                    // postValue hands the value to the main thread later, and if several calls
                    // land before it runs, observers see only the last one.
                    SelfWalkViewModel.walker_schedule_per_date.postValue(result.data.data)
                }else{
                    SelfWalkViewModel.errorMessage.postValue("Data is null")
                }
            }
            // If ERROR comes with an empty message, the status is posted as text instead.
            NetworkResponse.ResponseType.ERROR -> {
                var message = walker_slot_per_date.message
                if (!message.isNullOrEmpty()){
                    SelfWalkViewModel.errorMessage.postValue(message)
                }
                else
                    SelfWalkViewModel.errorMessage.postValue(walker_slot_per_date.status.toString())
            }
            else -> return
        }
    }catch (e:Exception){
        AppUtils.reportException(e)
        e.printStackTrace()
    }
}
