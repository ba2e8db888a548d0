/*
 * Fetches all plans through the view model's data source and publishes the outcome on its
 * LiveData: the plan list on allPlans, or an error text on errorMessage.
 */
package app.walk.paging

import app.util3.AppUtils
import networking.NetworkResponse
import com.torvavik.screens.dogWalking.db.GetPlansResponse
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel

suspend fun getAllPlans(SelfWalkViewModel:SelfWalkViewModel) {
    // The fetch runs before the try, so anything it throws reaches the caller rather than
    // AppUtils.reportException.
    val all_plans = SelfWalkViewModel.selfWalkRepository.selfWalkDataSource.getAllPlans()
    try {
        when(all_plans.type){
            NetworkResponse.ResponseType.SUCCESS -> {
                val data = all_plans.data
                if (data!=null) {
                    // Only the ResultsResponse class is checked at run time, because the list's
                    // element type is erased; mismatched elements fail later, where they are read.
                    var result = all_plans.data as ResultsResponse<List<GetPlansResponse>>
                    SelfWalkViewModel.allPlans.postValue(result.data.data)
                }else{
                    SelfWalkViewModel.errorMessage.postValue("Data is null")
                }
            }
            NetworkResponse.ResponseType.ERROR -> {
                var message = all_plans.message
                if (!message.isNullOrEmpty()){
                    SelfWalkViewModel.errorMessage.postValue(message)
                }
                else
                    SelfWalkViewModel.errorMessage.postValue(all_plans.status.toString())
            }
            else -> return
        }
    }catch (e:Exception){
        AppUtils.reportException(e)
        e.printStackTrace()
    }
}
