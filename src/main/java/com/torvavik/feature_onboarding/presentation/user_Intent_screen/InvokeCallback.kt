package com.torvavik.feature_onboarding.presentation.user_Intent_screen

/**
 * A re-usable parameterless lambda which just invokes the captured [callback].
 * Extracted from [UserIntentActivity].
 */
internal class InvokeCallback(private val callback: () -> Unit) : () -> Unit {
    /**
     * Each call runs the captured callback once, so one instance can be reused.
     */
    override fun invoke() {
        callback()
    }
}
