/*
 * Holds one shared lambda built from ContentLambda, whose only action is calling k() when changed
 * and 0xb equals 2 and c() returns true.
 */
package app.popup

import r1.l_2
import y1.a_2
import y1.b_2

/** Holds a static composable lambda instance. */
internal object PopupSingletons {
    @JvmField
    val contentLambda: a_2 = b_2.c(1584933307, ContentLambda, false)

    object ContentLambda : Function2<l_2, Int, Unit> {
        override fun invoke(composer: l_2, changed: Int) = with(composer) {
            if (changed and 0x0000000b == 0x00000002 && composer.c()) {
                composer.k()
            }
            Unit
        }
    }
}
