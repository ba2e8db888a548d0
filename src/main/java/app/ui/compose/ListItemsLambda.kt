/*
 * Per-item content lambda. It draws a block in highlightedColor when the item's position equals
 * index, otherwise in baseColor, and adds a separator after every item but the last.
 */
package app.ui.compose

import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.Modifier
import f2.h_2
import g1.g
import r1.l_2
import layout.measure.i2_2
import layout.measure.j_2

class ListItemsLambda(private val index: Int,
    private val dataSize: Int,
    private val highlightedColor: Long,
    private val baseColor: Long,
) : (a1.c_2, Int, l_2, Int) -> Unit {
    override fun invoke(parent: a1.c_2, localIndex: Int, composer: l_2, mask: Int) {
        // Example: with mask 128 and q false, dirty is 144 and the item may skip; with mask 0 and
        // q true, dirty is 32 and it always redraws.
        val dirty = if ((mask and 0x70) == 0) mask or (if (composer.q(localIndex)) 32 else 16) else mask
        // nothing changed and the composer may skip this item
        if ((dirty and 0x2d1) == 144 && composer.c()) {
            composer.k()
        } else {
            val modifier = Modifier
            if (localIndex == index) {
                composer.D(-2141002261)
                j_2.a(androidx.compose.foundation.c_2.c(h_2.a(f_2.p(modifier, 8f), g.a), highlightedColor), composer, 0)
                composer.L()
            } else {
                composer.D(-2141002031)
                j_2.a(androidx.compose.foundation.c_2.c(h_2.a(f_2.p(modifier, 8f), g.a), baseColor), composer, 0)
                composer.L()
            }
            // With dataSize 5, the item at localIndex 4 gets no separator.
            if (localIndex != dataSize - 1) {
                i2_2.a(androidx.compose.foundation.layout.e_2.h(modifier, 2f, 0.0f, 2), composer, 6)
            }
        }
    }
}
