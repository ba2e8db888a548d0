package app.lanvaro

import r1.l_2

class ComposableContentLambda(
    private val fragment: LanvaRoFragment
) : Function2<l_2, Int, Unit> {
    /**
     * Same skip check as CommentsContentLambda. Otherwise it composes ScreenContent, passing 8.
     */
    override fun invoke(composer: l_2, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.k()
        } else {
            fragment.ScreenContent(composer, 8)
        }
    }
}
