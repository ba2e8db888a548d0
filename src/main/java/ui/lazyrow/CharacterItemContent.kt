/*
 * Draws one character from a list, chosen by index, as a white text chip inside a lazy row item.
 */
package ui.lazyrow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.AppColors
import app.design.fonts.AppFonts
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class CharacterItemContent(
private val items: List<Char>,
) {
@Composable
operator fun invoke(scope: LazyItemScope, index: Int) {
// The index must lie within items, or the lookup throws IndexOutOfBoundsException.
val character = items[index]

// The 8dp start padding comes before background, so that gap stays uncoloured between chips, while
// the 12dp and 8dp padding after it sits inside the chip colour.
Text(
    text = character.toString(),
    modifier =
        Modifier
            .padding(start = 8.dp)
            .background(AppColors.chipBackground)
            .padding(horizontal = 12.dp, vertical = 8.dp),
    color = Color.White,
    fontSize = 15.sp,
    fontWeight = FontWeight.W400,
    fontFamily = AppFonts.sansFamily,
)
}
}
