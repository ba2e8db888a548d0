/*
 * Callback for a breeds request: a SUCCESS response stores the nested result list on the
 * onboarding screen, or null if any level is missing; other response types leave breeds unchanged.
 */
package app.onboarding.callbacks

import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.onboarding.ui.NewUserOnboarding
import networking.NetworkResponse
import networking.NetworkResponse.ResponseType as Type

class BreedsResultHandler(private val onboarding: NewUserOnboarding) : (Any?) -> Unit {
    override fun invoke(raw: Any?) {
        val networkResponse = raw as NetworkResponse<*>
        if (networkResponse.type == Type.SUCCESS) {
            val response = networkResponse.data as ResultsResponse<*>?
            onboarding.breeds = response?.data?.data as List<*>?
        }
    }
}
