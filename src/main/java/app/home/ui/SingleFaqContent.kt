/*
 * Used as a composable lambda that ignores the changed argument it gets and calls faq.FaqScreen
 * with the stored flags with bit 0 set; for example stored 0 becomes 1, and 6 becomes 7.
 */
package app.home.ui

import com.torvavik.screens.home.SingleFaq

internal class SingleFaqContent(
    private val faq: SingleFaq,
    private val changedFlags: Int,
) : (r1.l_2, Int) -> Unit {
    override fun invoke(
        composer: r1.l_2, changed: Int,
    ) = faq.FaqScreen(composer, changedFlags or 1)

}
