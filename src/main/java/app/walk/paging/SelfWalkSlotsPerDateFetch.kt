package app.walk.paging

import app.util3.AppUtils
import com.google.gson.s_2
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel

suspend fun getWalkerSlotPerDate(SelfWalkViewModel:SelfWalkViewModel, body: s_2, date:String) {
    // This call sits outside the try, so its exceptions reach the caller unreported.
    val walker_slot_per_date = SelfWalkViewModel.repository.dataSource.getWalkerSlotPerDate(body, date)
    try {
        when(walker_slot_per_date.type){
            NetworkResponseType.SUCCESS -> {
                val data = walker_slot_per_date.data
                if (data!=null) {
                    var result = walker_slot_per_date.data as ResultsResponse
                    // postValue hands off to the main thread; if several dates are fetched
                    // quickly, observers may get only the latest value.
                    SelfWalkViewModel.walker_schedule_per_date.postValue(result.data.data)
                }else{
                    SelfWalkViewModel.errorMessage.postValue("Data is null")
                }
            }
            NetworkResponseType.FAIL -> {
                var message = walker_slot_per_date.message
                if (!message.isNullOrEmpty()){
                    SelfWalkViewModel.errorMessage.postValue(message)
                }
                else
                    SelfWalkViewModel.errorMessage.postValue(walker_slot_per_date.status.toString())
            }
            // ERROR posts nothing.
            NetworkResponseType.ERROR -> return
        }
    }catch (e:Exception){
        AppUtils.reportException(e)
        e.printStackTrace()
    }
}
