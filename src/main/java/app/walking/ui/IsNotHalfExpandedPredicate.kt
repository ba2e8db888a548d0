package app.walking.ui

object IsNotHalfExpandedPredicate : (k1.y5_2) -> Boolean {

    override fun invoke(sheetValue: k1.y5_2): Boolean {
        // False only for HalfExpanded; every other value returns true.
        return sheetValue != k1.y5_2.HalfExpanded
    }
}
