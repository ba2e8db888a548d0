package app.userprofile.handlers

import app.util4.showSnackbar
import com.torvavik.screens.userprofile.ui.UserEditProfileActivity
import networking.NetworkResponse
import networking.NetworkResponse.ResponseType.ERROR as FAIL

/**
 * Tells the user when a city list failed to load; OptionListResultHandler and
 * DefaultCountryResultHandler keep the lists that did load.
 */
class CityListResultHandler(private val activity: UserEditProfileActivity) : (NetworkResponse<*>) -> Unit {

    override fun invoke(result: NetworkResponse<*>) {
        if (result.type == FAIL) {
            activity.binding.root.showSnackbar(result.message ?: result.status.toString())
        }
    }
}
