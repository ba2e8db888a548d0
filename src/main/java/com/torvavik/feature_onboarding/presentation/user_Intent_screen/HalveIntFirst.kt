package com.torvavik.feature_onboarding.presentation.user_Intent_screen

/** A lambda returning half of the given number's int value. Extracted from [UserIntentActivity]. */
internal object HalveIntFirst : (Number) -> Int {
    override fun invoke(s: Number): Int {
        // toInt truncates first, then division truncates toward zero: 7.9 gives 3, -7 gives -3.
        return s.toInt() / 2
    }
}
