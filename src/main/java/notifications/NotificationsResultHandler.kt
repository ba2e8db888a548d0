/*
 * Implements the function type (NetworkResponse<*>) -> Unit, so an instance can be passed as a
 * response callback for NotificationsCenterActivity. SUCCESS and FAILURE both dismiss the loading
 * dialog first. Success then sets the visibility of the container and item list, failure shows the
 * message in a snackbar, and EXPIRED calls the activity's onSessionExpired.
 */
package notifications

import android.view.View
import app.util4.showSnackbar
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.notification.NotificationsCenterActivity
import networking.NetworkResponse
import networking.NetworkState

internal class NotificationsResultHandler(
    private val self: NotificationsCenterActivity
) : (NetworkResponse<*>) -> Unit {

    override fun invoke(response: NetworkResponse<*>) {
        when (response.type) {
            NetworkState.SUCCESS -> {
                self.dismissLoadingDialog()

                // Unwraps the response's data and then its inner data, and casts the result to
                // List<*>; a null at any step skips the visibility update.
                val data = (response.data as ResultsResponse<*>?)?.data?.data as List<*>?
                data?.let {
                    val notificationsNoData = self.binding.container
                    val itemsList = self.binding.itemsList
                    // The empty-state view is shown only when there are no notifications
                    if (it.isEmpty()) {
                        notificationsNoData.visibility = View.VISIBLE
                        itemsList.visibility = View.VISIBLE
                    } else {
                        notificationsNoData.visibility = View.GONE
                        itemsList.visibility = View.VISIBLE
                    }
                }
            }

            NetworkState.FAILURE -> {
                self.dismissLoadingDialog()
                self.binding.root.showSnackbar(response.message)
            }

            NetworkState.EXPIRED -> {
                self.onSessionExpired()
            }

            else -> {}
        }
    }
}
