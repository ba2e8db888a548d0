package com.torvavik.screens.splash

import androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition

/**
 * A stateless KeepOnScreenCondition whose shouldKeepOnScreen() returns true on every call.
 */
object AlwaysTrueCondition : KeepOnScreenCondition {
    override fun shouldKeepOnScreen() = true
}
