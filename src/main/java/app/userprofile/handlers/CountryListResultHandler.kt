/*
 * Stores the country list from a network response on the edit-profile activity, where the country
 * focus listener reads it before opening the picker. Only success is handled, and a null body or
 * payload stores null. Error, no-internet and other outcomes leave the stored list as it was.
 */
package app.userprofile.handlers

import com.torvavik.model.CountryModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.userprofile.ui.UserEditProfileActivity
import networking.NetworkResponse
import networking.NetworkResponse.ResponseType.ERROR as FAIL
import networking.NetworkResponse.ResponseType.FAILURE as NO_INTERNET
import networking.NetworkResponse.ResponseType.SUCCESS

class CountryListResultHandler(private val activity: UserEditProfileActivity) : (NetworkResponse<*>) -> Unit {

    override fun invoke(result: NetworkResponse<*>) {
        when (result.type) {
            SUCCESS -> {
                val resultsResponse : ResultsResponse<List<CountryModel>>? = result.data as ResultsResponse<List<CountryModel>>?
                activity.countries = resultsResponse?.data?.data
            }

            FAIL -> {}
            NO_INTERNET -> {}
            else -> {}
        }
    }
}
