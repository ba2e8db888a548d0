/*
 * Deletes the user's account through the view model's repository and reports the outcome to
 * successMessage or errorMessage, chosen by the ordinal of the result's type.
 */
package app.profile2

import app.util3.AppUtils
import com.torvavik.screens.userprofile.UserViewModel

suspend fun UserViewModel.deleteUserAccount () {
    val result = repository.userDataSource.deleteUserAccount()
    try {
        // Ordinal 0 posts the returned message, or an error when data is null. Ordinal 1 posts the
        // error message, or the status when that message is blank. Other ordinals post nothing.
        when (result.type.ordinal) {
            0 -> {
                result.data?.let { success ->
                    successMessage.postValue(success.message)

                } ?: kotlin.run {
                    errorMessage.postValue("Data is null")
                }
            }
            1 -> {
                if (!result.message.isNullOrEmpty()) {
                    errorMessage.postValue(result.message!!)
                } else {
                    errorMessage.postValue(result.status.toString())
                }
            }
            else -> {
            }
        }
    } catch (e: java.lang.Exception) {
        AppUtils.reportException(e)
        e.printStackTrace()
    }
}
