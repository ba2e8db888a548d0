/*
 * Renders one lazy-list entry with a right-aligned "Blocked" label and a thin divider line below
 * it. Tapping the label runs BlockedClickAction for the held activity. The Spacer with weight 1
 * takes all spare width in the row, so the label always sits at the end.
 */
package com.torvavik.screens.chat

import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvavik.screens.chat.AllChatsActivity
import com.torvavik.screens.chat.BlockedClickAction
import theme.AppColors
import app.design.fonts.AppFonts

class BlockedUsersItem(
    private val activity: AllChatsActivity
) {

    /**
     * The LazyItemScope argument is never read; the content goes into whichever lazy item calls
     * this.
     */
    @Composable
    fun invoke(item: LazyItemScope) {
        Column {
            Row(
                Modifier
                    .padding(horizontal = 16.dp)
                    .padding(vertical = 10.dp)
            ) {
                // pushes the label to the end of the row
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = "Blocked",
                    modifier = Modifier
                        .clickable(onClick = BlockedClickAction(activity)),
                    color = AppColors.clickableText,
                    fontSize = 15.sp,
                    fontFamily = AppFonts.sansFamily,
                    fontWeight = FontWeight.SemiBold
                )
            }
            // Padding comes after fillMaxWidth and before background, so the surface color is
            // drawn only inside the 20 dp side insets. The visible line is therefore 40 dp
            // narrower than the item, and 1 dp tall.
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .background(MaterialTheme.colorScheme.surface)
            )
        }
    }
}
