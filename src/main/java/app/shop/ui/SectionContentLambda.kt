package app.shop.ui

import androidx.compose.runtime.Composer

/**
 * Recomposes the rating bar with the values it was first called with.
 */
class SectionContentLambda(
    private val rated: Int,
    private val average: Int,
    private val maxStars: Int,
    private val size: Int
): Function2<Composer, Int, Unit> {


    override fun invoke(p1: Composer, p2: Int) {
        // Bitwise OR forces an odd size: 24 becomes 25, 25 stays 25, and 0 becomes 1.
        val starSize = size or 1
        drawRatingBar(rated, average, maxStars, starSize, p1)
    }

}
