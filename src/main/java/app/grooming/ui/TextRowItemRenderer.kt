/*
 * Renders one character of a list as a lazy-row item: a white 15 sp, normal-weight Text in
 * AppFonts.sansFamily on an AppStyles.digitChip background, with the item scope and index supplied
 * by the caller.
 */
package app.grooming.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts
import app.design.fonts.AppStyles

class TextRowItemRenderer(private val chars: List<Char>) {
    /**
     * With this padding order, the chip spans the character plus 24 dp across and 16 dp down, with
     * an 8 dp gap at the item's start.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Any index outside chars throws, so callers must keep index below chars.size.
        val char = chars[index]
        // The 8 dp start padding comes before the background, so it sits outside it. The 12/8 dp padding
        // comes after it.
        Text(
            text = char.toString(),
            modifier = Modifier.padding(start = 8.dp).background(AppStyles.digitChip).padding(horizontal = 12.dp, vertical = 8.dp),
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.sansFamily
        )
    }
}
