/*
 * Forwards iconRes, text and mask, with its lowest bit set, to IconContent on invocation.
 */
package app.ui.compose

import r1.l_2

class IconContentLambda(
    private val iconRes: Int,
    private val text: String,
    private val mask: Int,) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, reset: Int) {
        val mask = mask or 1
        IconContent(iconRes, mask, composer, text)
    }
}
