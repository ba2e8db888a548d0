/*
 * Fetches the last trial walker and posts the WalkerProfile to last_trial_walker, or an error text
 * to errorMessage; response types other than SUCCESS and ERROR post nothing.
 */
package app.walk.paging

import app.util3.AppUtils
import networking.NetworkResponse
import com.torvavik.screens.dogWalking.db.WalkerProfile
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel

suspend fun getLastTrialWalker(SelfWalkViewModel:SelfWalkViewModel) {
    val get_walker = SelfWalkViewModel.selfWalkRepository.selfWalkDataSource.getLastTrialWalker()
    try {
        when(get_walker.type){
            NetworkResponse.ResponseType.SUCCESS -> {
                val data = get_walker.data
                if (data!=null){
                    // If the nested data is null, nothing is posted at all, unlike a null outer
                    // body, which posts "Data is null".
                    var res_data = (get_walker.data as ResultsResponse<WalkerProfile>).data.data
                    if (res_data!=null) {
                        SelfWalkViewModel.last_trial_walker.postValue(res_data)
                    }
                }
                else{
                    SelfWalkViewModel.errorMessage.postValue("Data is null")
                }
            }
            NetworkResponse.ResponseType.ERROR -> {
                // A null or empty server message falls back to the status value's string, so
                // errorMessage always gets some text on ERROR.
                var message = get_walker.message
                if (!message.isNullOrEmpty()){
                    SelfWalkViewModel.errorMessage.postValue(message)
                }
                else
                    SelfWalkViewModel.errorMessage.postValue(get_walker.status.toString())
            }
            else -> return
        }
    }catch (e:Exception){
        AppUtils.reportException(e)
        e.printStackTrace()
    }
}
