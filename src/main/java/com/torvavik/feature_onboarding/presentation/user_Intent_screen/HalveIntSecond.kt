package com.torvavik.feature_onboarding.presentation.user_Intent_screen

/** A lambda returning half of the given number's int value. Extracted from [UserIntentActivity]. */
internal object HalveIntSecond : (Number) -> Int {
    override fun invoke(d: Number): Int {
        // Truncates twice: 5.5 becomes 5, then 5 / 2 gives 2; -5 gives -2.
        return d.toInt() / 2
    }
}
