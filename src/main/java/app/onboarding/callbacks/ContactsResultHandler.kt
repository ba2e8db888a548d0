/*
 * Callback for a contacts request: only a SUCCESS response updates onboarding.contacts, setting it
 * to the nested data list, or null when any level is missing.
 */
package app.onboarding.callbacks

import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.onboarding.ui.NewUserOnboarding
import networking.NetworkResponse
import networking.NetworkResponse.ResponseType as Type

class ContactsResultHandler(private val onboarding: NewUserOnboarding) : (Any?) -> Unit {
    override fun invoke(raw: Any?) {
        val networkResponse = raw as NetworkResponse<*>
        if (networkResponse.type == Type.SUCCESS) {
            val response = networkResponse.data as ResultsResponse<*>?
            onboarding.contacts = response?.data?.data as List<*>?
        }
    }
}
