/*
 * When a user model arrives, marks onboarding as complete by registering the current user with
 * onboardComplete set to true.
 */
package com.torvavik.feature_onboarding.presentation.location_permission_screen

import androidx.lifecycle.Observer
import com.torvavik.model.user.NewUserModel

class OnboardCompleteObserver(private val activity: LocationPermissionActivity) : Observer<Any?> {
    override fun onChanged(list: Any?) {
        (list as NewUserModel).let {
            val fieldsToUpdate = linkedMapOf<String,Any>(
                "onboardComplete" to true
            )
            // A missing user gives empty strings for id and name, and the call still runs.
            activity.obtainViewModel().registerUser(activity.userState.value?.id ?: "",
                "", activity.userState.value?.name?:"",
                fieldsToUpdate)
        }
    }

}
