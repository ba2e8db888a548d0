package app.coins

/**
 * One tip about earning or spending coins: its icon, a title and a one-line explanation.
 */
data class CoinInfoItem(
    val iconRes: Int,
    val title: String,
    val description: String,
)
