/*
 * Renders the lazy-list row at each index as a padded chip showing one character taken from the
 * given list.
 */
package app.walking.ui

import androidx.compose.ui.graphics.Color

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppColors
import app.design.fonts.AppFonts

internal class CharItemLambda(
    private val items: List<Any?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws if the item at this index is not a Char, and the index must lie within
        // the list.
        val charValue = items[index] as Char
        // The outer padding spaces chips apart before the background is drawn, and the inner
        // padding sits inside the coloured area.
        val modifier = Modifier
            .padding(start = 8.dp)
            .background(AppColors.chipBackground)
            .padding(horizontal = 12.dp, vertical = 8.dp)
        val s1 = charValue.toString()
        Text(
            text = s1,
            modifier = modifier,
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.sansFamily
        )
    }
}
