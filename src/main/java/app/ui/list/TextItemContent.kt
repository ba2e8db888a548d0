/*
 * Used as a list item content lambda that shows the string at the given index from items, using
 * itemSize, TextItemClick.instance and a fixed content scale.
 */
package app.ui.list

class TextItemContent(
    private val itemSize: Float,
    private val items: ArrayList<String>
) : (a1.c_2, Int, r1.l_2, Int) -> Unit {
    override fun invoke(
        itemScope: a1.c_2,
        index: Int,
        composer: r1.l_2,
        changed: Int
    ) {
        // Skips the item when neither the index nor the caller changed
        val dirty = if (changed and 0x70 == 0) changed or (if (composer.q(index)) 32 else 16) else changed
        // For example changed 128 with composer.q false gives dirty 144, and 144 and 0x2d1 is 144,
        // so when composer.c() is true only composer.k() runs; changed 0 gives dirty 16, which
        // does not match and builds the item.
        if (dirty and 0x2d1 == 144 && composer.c()) {
            composer.k()
        } else {
            val modifier = androidx.compose.foundation.f_2.c(
                androidx.compose.foundation.layout.f_2.t(
                    androidx.compose.ui.e_2.a_2.c, itemSize
                ), false, TextItemClick.instance, 7
            )
            val contentScale = v2.f_2.a_2.c
            // items[index] throws an IndexOutOfBoundsException when the index is outside the list,
            // so the item count given to the list must not exceed items.size.
            d7.o_2.a(
                items[index], "", modifier, null, null, null, contentScale, 0.0f, null, 0,
                composer, 1572912, 952
            )
        }
    }
}
