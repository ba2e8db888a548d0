/*
 * Handles an upload response for the form screen. A result of ordinal 0 shows the loader, stores
 * the returned URL and starts uploadImage. Ordinal 1 shows the result message as a toast, and any
 * other ordinal does nothing.
 */
package app.onboarding.callbacks

import app.util4.showToastDefaultGravity
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.onboarding.ui.OnlyPetFormActivity
import networking.NetworkResponse

class UploadMediaResultHandler constructor(private val activity: OnlyPetFormActivity) :
    ((NetworkResponse<*>) -> Unit) {
    override fun invoke(result: NetworkResponse<*>) {
        val networkResult = result
        if (networkResult.type.ordinal != 0) {
            if (networkResult.type.ordinal == 1) {
                activity.showToastDefaultGravity(result.message)
            }
        } else {
            activity.showLoader(message = "Uploading media")
            val response = networkResult.data as ResultsResponse<*>?
            val url = response?.data?.data as String?
            activity.imageUrl2 = url
            // imageUrl2 was assigned above even when null, but the upload starts only for a
            // non-null URL.
            if (url != null) {
                OnlyPetFormActivity.Companion.uploadImage(
                    activity,
                    url
                )
            }
        }
    }
}
