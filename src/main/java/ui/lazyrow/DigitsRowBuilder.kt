package ui.lazyrow

import androidx.compose.foundation.lazy.LazyListScope

// Shows each character of the count as one item of the row.
class DigitsRowBuilder(
private val count: Int?,
) : (LazyListScope) -> Unit {
override fun invoke(lazyRow: LazyListScope) {
// For example, 120 gives '1','2','0', and a null count gives 'n','u','l','l'.
val digits: List<Char> = count.toString().toList()
        val characterItemContent = CharacterItemContent(digits)

        lazyRow.items(
            digits.size,
            null,
            IndexedItemMapper(digits, NullItemProvider),
        ) { index -> characterItemContent(this, index) }
    }
}
