/*
 * Composable lambda that forwards its stored values to ComposeWrapper with the lowest bit of mask
 * forced on, so 6 becomes 7.
 */
package app.ui.compose

import androidx.compose.ui.Modifier
import r1.l_2

class ComposeWrapperLambda(private val length: Float,
    private val mask: Int,
    private val defaultMask: Int,
    private val color: Long,
    private val modifier: Modifier,
) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, reset: Int) {
        val mask = mask or 1
        ComposeWrapper(length, mask, defaultMask, color, composer, modifier)
    }
}
