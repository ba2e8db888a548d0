package ui

/** One FAQ of the help screen; the list shows one row per category. */
data class FaqItem(
    val question: String,
    val answer: String,
    val category: String
)
