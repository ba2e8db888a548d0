/*
 * Stores the location list from a successful response as the edit-profile activity's cities.
 * Error, no-internet and other outcomes change nothing.
 */
package app.userprofile.handlers

import com.torvavik.model.CountryModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.userprofile.ui.UserEditProfileActivity
import networking.NetworkResponse
import networking.NetworkResponse.ResponseType.ERROR as FAIL
import networking.NetworkResponse.ResponseType.FAILURE as NO_INTERNET
import networking.NetworkResponse.ResponseType.SUCCESS

class DefaultCountryResultHandler(private val activity: UserEditProfileActivity) : (NetworkResponse<*>) -> Unit {

    override fun invoke(result: NetworkResponse<*>) {
        when (result.type) {
            SUCCESS -> {
                val resultsResponse : ResultsResponse<List<CountryModel>>? = result.data as ResultsResponse<List<CountryModel>>?
                activity.cities = resultsResponse?.data?.data
                // With no cities available, the state is used as the city
                if (activity.cities?.isEmpty() == true) {
                    // Only a non-null empty list reaches here, so a null body leaves the city
                    // untouched. For example, a state that returns zero cities puts the state's
                    // name in the city field.
                    activity.city = activity.state
                    activity.binding.cityEt.setText(activity.city?.name)
                }
            }

            FAIL -> {}
            NO_INTERNET -> {}
            else -> {}
        }
    }
}
