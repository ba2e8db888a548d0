package ui.lazyrow

// Shows each character of the count as one item of the row.
class DigitsRowBuilder(
private val count: Int?,
) : (a1.i0_2) -> Unit {
override fun invoke(lazyRow: a1.i0_2) {
// For example, 120 gives '1','2','0', and a null count gives 'n','u','l','l'.
val digits: List<Char> = count.toString().toList()
        val characterItemContent = CharacterItemContent(digits)

        lazyRow.f(
            digits.size,
            null,
            IndexedItemMapper(digits, NullItemProvider),
        ) { index -> characterItemContent(this, index) }
    }
}
