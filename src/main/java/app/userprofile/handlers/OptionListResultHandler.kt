package app.userprofile.handlers

import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.userprofile.ui.UserEditProfileActivity
import networking.NetworkResponse
import networking.Status.FAIL
import networking.Status.NO_INTERNET
import networking.Status.SUCCESS

class OptionListResultHandler(private val activity: UserEditProfileActivity) : (NetworkResponse) -> Unit {

    override fun invoke(result: NetworkResponse) {
        when (result.type) {
            SUCCESS -> {
                // A null response clears states; failures and lost connections leave earlier
                // states in place.
                val resultsResponse : ResultsResponse? = result.data as ResultsResponse?
                activity.states = resultsResponse?.data?.data

            }

            FAIL -> {}
            NO_INTERNET -> {}
        }
    }
}
