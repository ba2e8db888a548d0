/*
 * Draws one character chip per list index: the item at that index is cast to Char and shown at
 * size 15 over the accent color. Before drawing, the changed bits are filled in from
 * composer.m(scope) and composer.q(index), then from composer.s for the character. Two masked
 * checks can replace drawing with composer.k().
 */
package app.walking.ui

import app.design.AppColors
import app.design.fonts.AppFonts
import com.google.android.gms.internal.cast.y0_2
import app.compose.layout.ba_2

class InitialsListItem(
    val items: List<*>
) : (a1.c_2, Int, r1.l_2, Int) -> Unit {

    override fun invoke(
        scope: a1.c_2,
        index: Int,
        composer: r1.l_2,
        changed: Int
    ) {
        var bitFlags: Int
        // When the scope bits are empty, composer.m(scope) picks 4 or 2. For example, changed = 0
        // with m true gives 4, and q(index) true then adds 32 for a total of 36.
        if ((changed and 0xE) == 0) {
            bitFlags = (if (composer.m(scope)) 4 else 2) or changed
        } else {
            bitFlags = changed
        }
        val changedBit = 32
        if ((changed and 0x70) == 0) {
            bitFlags = bitFlags or (if (composer.q(index)) 32 else 16)
        }
        if ((bitFlags and 0x2DB) == 146 && composer.c()) {
            composer.k()
        } else {
            val runtimeMarker = r1.h0_2.a_5
            // items[index] throws for an index outside items, and the Char cast below fails for
            // any item that is not a Char, including null.
            val item = items[index]
            val itemFlags = bitFlags and 0xE
            val character = item as Char
            val charFlags = if ((itemFlags and 0x70) == 0) {
                itemFlags or (if (!composer.s(character)) 16 else changedBit)
            } else {
                itemFlags
            }
            if ((charFlags and 0x2D1) == 144 && composer.c()) {
                composer.k()
            } else {
                val modifier = androidx.compose.ui.e_2.a_2.c
                val padding = 8f
                val chipModifier = androidx.compose.foundation.layout.e_2.g(
                    androidx.compose.foundation.c_2.c(
                        androidx.compose.foundation.layout.e_2.j(modifier, padding, 0.0f, 0.0f, 0.0f, 14),
                        AppColors.accentColor
                    ),
                    12f,
                    padding
                )
                val text = character.toString()
                val textColor = i2.z_2.g_3
                val textWeight = j3.b0_2.k
                ba_2.b(
                    text, chipModifier, textColor, y0_2.g(15), null, textWeight, AppFonts.family,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772928, 0, 130960
                )
            }
        }
    }
}
