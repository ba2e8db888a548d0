package app.walk.paging

import app.util3.AppUtils
import com.google.gson.s_2
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel

suspend fun getRescheduleSlots(SelfWalkViewModel:SelfWalkViewModel,body: s_2) {
    // Exceptions thrown by this request are not caught here; they reach the caller.
    val slots = SelfWalkViewModel.repository.dataSource.getRescheduleSlots(body)
    try {
        when(slots.type){
            NetworkResponseType.SUCCESS -> {
                val data = slots.data
                if (data!=null) {
                    var result = slots.data as ResultsResponse
                    SelfWalkViewModel.resceduled_slots.postValue(result.data.data)
                }else{
                    SelfWalkViewModel.errorMessage.postValue("Data is null")
                }
            }
            NetworkResponseType.FAIL -> {
                var message = slots.message
                // A non-empty server message wins; otherwise the status value is shown as text.
                if (!message.isNullOrEmpty()){
                    SelfWalkViewModel.errorMessage.postValue(message)
                }
                else
                    SelfWalkViewModel.errorMessage.postValue(slots.status.toString())
            }
            // ERROR posts nothing to either LiveData.
            NetworkResponseType.ERROR -> return
        }
    }catch (e:Exception){
        AppUtils.reportException(e)
        e.printStackTrace()
    }
}
