package app.userprofile.handlers

import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.userprofile.ui.UserEditProfileActivity
import networking.NetworkResponse
import networking.Status.FAIL
import networking.Status.NO_INTERNET
import networking.Status.SUCCESS

class CountryListResultHandler(private val activity: UserEditProfileActivity) : (NetworkResponse) -> Unit {

    override fun invoke(result: NetworkResponse) {
        when (result.type) {
            SUCCESS -> {
                // A null response sets countries to null, and then focusing the country field
                // opens nothing.
                val resultsResponse : ResultsResponse? = result.data as ResultsResponse?
                activity.countries = resultsResponse?.data?.data
            }

            // Failures keep any earlier country list.
            FAIL -> {}
            NO_INTERNET -> {}
        }
    }
}
