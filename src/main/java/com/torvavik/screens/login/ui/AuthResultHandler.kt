/*
 * Reacts to a network response from the OTP sign-in call by its type, updating VerifyOtpActivity's
 * pin views, analytics, stored data and dialogs. Success and error both log a SignIn_Clicked event
 * with the same medium and provider fields. Only success stores the token and phone and calls
 * handleLoginSuccess. FAILURE shows an error dialog, and any other type is ignored.
 */
package com.torvavik.screens.login.ui

import com.torvavik.model.TokenModel
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse
import app.util4.showSnackbar

class AuthResultHandler(
    private val activity: VerifyOtpActivity
) : Function1<NetworkResponse<*>, Unit> {
    override fun invoke(networkResponse: NetworkResponse<*>) {
        when (networkResponse.type) {
            NetworkResponse.ResponseType.SUCCESS -> {
                // The payload is cast without a type check. A null response or token leaves
                // firstLogin false and skips the storage block below.
                val response = networkResponse.data as ResultsResponse<TokenModel>?
                activity.firstLogin = (response?.data?.data?.firstLogin) ?: false
                activity.binding.otpInput.pinViews?.forEach { it.setViewState(2) }
                activity.analytics.logEvent(
                    eventName = "SignIn_Clicked",
                    medium = "Phone",
                    loginProvider = "AWS",
                    status = "Success",
                    firstLogin = response?.data?.data?.firstLogin
                )
                // Token and phone are saved before handleLoginSuccess is called, so they are
                // already stored when it runs. Nothing is stored when the token is null.
                response?.data?.data?.also {
                    activity.sharedPref.putObject(it, "TOKEN")
                    activity.sharedPref.putString("PHONE", activity.phoneNumber)
                    activity.handleLoginSuccess(it)
                }
            }
            NetworkResponse.ResponseType.ERROR -> {
                val response = networkResponse.data as ResultsResponse<TokenModel>?
                activity.analytics.logEvent(
                    eventName = "SignIn_Clicked",
                    medium = "Phone",
                    loginProvider = "AWS",
                    failureReason = networkResponse.message,
                    status = "Failure",
                    firstLogin = response?.data?.data?.firstLogin
                )
                // Unlike success, the error path dismisses the loading dialog here and shows the
                // response message in a snackbar.
                activity.dismissLoadingDialog()
                activity.binding.otpInput.pinViews?.forEach { it.setViewState(-1) }
                activity.binding.root.showSnackbar(networkResponse.message, -1, true)
            }
            NetworkResponse.ResponseType.FAILURE -> {
                activity.showErrorDialog()
            }
            else -> {
            }
        }
    }
}
