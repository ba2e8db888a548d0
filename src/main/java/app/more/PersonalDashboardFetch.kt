/*
 * Loads one user's personal dashboard from the remote data source and publishes the outcome
 * through the view model: the nested data goes to personalDashboardData and any failure text goes
 * to errorMessage. Because postValue is used, fetch may run off the main thread.
 */
package app.more

import androidx.lifecycle.MutableLiveData
import app.util3.AppUtils
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.more.ui.MoreViewModel

class PersonalDashboardFetch(
    private val viewModel: MoreViewModel,
    private val userId: String
) {
    suspend fun fetch() {
        val response = viewModel.repository.moreRemoteDataSource.getPersonalDashboardData(userId)

        try {
            // The response type is matched by its ordinal position, so reordering that enum's
            // constants would change which branch runs.
            when (response.type.ordinal) {
                // success
                0 -> {
                    val apiResponse = response.data as ResultsResponse<*>?
                    apiResponse?.data?.let {
                        (viewModel.personalDashboardData as MutableLiveData<Any?>).postValue(it.data)
                    } ?: run {
                        viewModel.errorMessage.postValue("Data is null")
                    }
                }
                // error
                1 -> {
                    val errorMessage = response.message
                    // The response's own message comes first, then the body's message, then the
                    // status as text.
                    if (!errorMessage.isNullOrEmpty()) {
                        viewModel.errorMessage.postValue(errorMessage)
                    } else {
                        val apiResponse = response.data as ResultsResponse<*>?
                        viewModel.errorMessage.postValue(apiResponse?.message?.toString() ?: response.status.toString())
                    }
                }
                else -> return
            }
        } catch (ex: Exception) {
            AppUtils.reportException(ex)
            ex.printStackTrace()
        }
    }
}
