/*
 * Fetches memory posts for a query through the view model's repository and publishes the outcome
 * on the view model's LiveData: the post list on success, a text message on failure. All results
 * go out with postValue, so run can be called from a background coroutine. A response type other
 * than SUCCESS or ERROR posts nothing.
 */
package app.addons

import androidx.lifecycle.MutableLiveData
import com.torvavik.screens.addons.ReuseApiViewModel
import app.util3.AppUtils
import networking.NetworkResponse

class GetMemoriesCoroutine(val viewModel: ReuseApiViewModel, val query: String) {
  @Suppress("UNCHECKED_CAST")
  suspend fun run() {
    // The fetch sits outside the try; getMemories already turns its own exceptions into an ERROR
    // response.
    val result = viewModel.repository.reuseApiDataSource.getMemories(query)
    try {

      if (result.type == NetworkResponse.ResponseType.SUCCESS) {
        // The response holds a ResultsResponse, and the list is unwrapped from its data field one
        // level further when posted.
        val data = result.data?.data
        // getPosts is cast to MutableLiveData so it can be posted to; if it is another LiveData
        // type, the cast throws and the catch below reports it.
        if (data != null) {
          (viewModel.getPosts() as MutableLiveData<Any?>).postValue(data.data)
        } else{
          viewModel.statusMessage.postValue("Data is null")
        }
      } else if (result.type == NetworkResponse.ResponseType.ERROR) {
        if (!result.message.isNullOrEmpty()) {
          viewModel.statusMessage.postValue(result.message)
        } else {
          // Falls back to the error body's message, then to the status code as text.
          viewModel.statusMessage.postValue(result.data?.message?.toString() ?: result.status.toString())
        }
      }
    } catch (e: Exception) {
      AppUtils.reportException(e)
      e.printStackTrace()
    }
  }
}
