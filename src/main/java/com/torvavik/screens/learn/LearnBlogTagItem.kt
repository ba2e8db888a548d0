/*
 * Builds the lazy-list cell for one blog tag: a pill-shaped row whose background shows whether it
 * is the selected tag, and which selects that tag when clicked.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors
import theme.AppFontFamily as appFontFamily

fun createLearnBlogTagCell(
    tags: List<LearnBlogTagModel>,
    selectedTag: MutableState<LearnBlogTagModel?>
): @Composable LazyItemScope.(Int) -> Unit {
    return { index ->
        val tag = tags[index]
        // The tag is compared with equals against the shared selectedTag state, so writing the
        // clicked tag there recolors both the old and the new pill on recomposition;
        // RoundedCornerShape(50) rounds each end by half the row height.
        Row(
            modifier = Modifier
                .padding(horizontal = 2.dp)
                .background(
                    color = if (selectedTag.value == tag) AppColors.highlight else MaterialTheme.colorScheme.surfaceVariant,
                    shape = RoundedCornerShape(50)
                )
                .clickable { selectedTag.value = tag },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A maxLines of 1 keeps each pill on a single line, so every tag in the row stays the
            // same height.
            Text(
                text = tag.name.toString(),
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 15.sp,
                fontFamily = appFontFamily,
                maxLines = 1
            )
        }
    }
}
