/*
 * Sends a finished Journey through postSelfWalk and publishes the reply: its message on
 * post_walk_message and the coins earned on coins_earned, or an error text on errorMessage.
 */
package app.walk.paging

import app.util3.AppUtils
import networking.NetworkResponse
import com.torvavik.networking.api.DeleteResponse
import com.torvavik.screens.dogWalking.db.Journey
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel

suspend fun postWalkData(SelfWalkViewModel:SelfWalkViewModel,journey: Journey) {
    // The request is made outside the try, so an exception thrown while posting is not reported
    // here and reaches the coroutine that called this.
    val postWalkData_result = SelfWalkViewModel.selfWalkRepository.selfWalkDataSource.postSelfWalk(journey)
    try {
        when(postWalkData_result.type){
            NetworkResponse.ResponseType.SUCCESS -> {
                val data = postWalkData_result.data
                if (data!=null) {
                    var result = postWalkData_result.data as DeleteResponse
                    SelfWalkViewModel.post_walk_message.postValue(result.message)
                    // Coins default to 0 when the reply has no data or no coinsEarned value, so
                    // this line never posts null to coins_earned.
                    SelfWalkViewModel.coins_earned.postValue(result.data?.coinsEarned ?: 0)
                }else{
                    SelfWalkViewModel.errorMessage.postValue("Data is null")
                }
            }
            NetworkResponse.ResponseType.ERROR -> {
                var message = postWalkData_result.message
                if (!message.isNullOrEmpty()){
                    SelfWalkViewModel.errorMessage.postValue(message)
                }
                else
                    SelfWalkViewModel.errorMessage.postValue(postWalkData_result.status.toString())
            }
            else -> return
        }
    }catch (e:Exception){
        AppUtils.reportException(e)
        e.printStackTrace()
    }
}
