/*
 * Stores the location list from a successful network response as the edit-profile activity's
 * states, and a null body or payload sets states to null. Error, no-internet and other outcomes do
 * nothing, so the previous states stay.
 */
package app.userprofile.handlers

import com.torvavik.model.CountryModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.userprofile.ui.UserEditProfileActivity
import networking.NetworkResponse
import networking.NetworkResponse.ResponseType.ERROR as FAIL
import networking.NetworkResponse.ResponseType.FAILURE as NO_INTERNET
import networking.NetworkResponse.ResponseType.SUCCESS

class OptionListResultHandler(private val activity: UserEditProfileActivity) : (NetworkResponse<*>) -> Unit {

    override fun invoke(result: NetworkResponse<*>) {
        when (result.type) {
            SUCCESS -> {
                val resultsResponse : ResultsResponse<List<CountryModel>>? = result.data as ResultsResponse<List<CountryModel>>?
                activity.states = resultsResponse?.data?.data

            }

            FAIL -> {}
            NO_INTERNET -> {}
            else -> {}
        }
    }
}
