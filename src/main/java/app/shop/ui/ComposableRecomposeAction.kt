package app.shop.ui

import androidx.compose.runtime.Composer

// Re-runs the owner's content with the same changed flags, forcing recomposition.
class ComposableRecomposeAction(private val owner: OnBoardingFragment, private val flags: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 1 is always ORed into the stored flags; the changed argument is ignored.
        OnBoardingFragment.screenContent(owner, composer, flags or 1)
    }
}
