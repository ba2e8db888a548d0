package com.torvavik.feature_onboarding.presentation.user_details_screen

import androidx.compose.runtime.MutableState

/**
 * Click handler of one avatar: makes its URL the selected one.
 */
class SelectAvatarAction(
    private val selectedState: MutableState<String>,
    private val avatarUrl: String,
) : Function0<Unit> {
    override fun invoke() {
        selectedState.value = avatarUrl
    }
}
