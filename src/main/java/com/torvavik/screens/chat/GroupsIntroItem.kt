/*
 * Draws a promotional card as one lazy-list entry: a rounded, tinted box with centered text. It
 * holds a bold title, a one-line subtitle and a tappable link that runs FindGroupsAction for the
 * held activity. The outer Column paints the theme surface color behind the whole item, so the
 * card's tint stands out against it.
 */
package com.torvavik.screens.chat

import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.torvavik.screens.chat.AllChatsActivity
import com.torvavik.screens.chat.FindGroupsAction
import app.design.fonts.AppFonts

class GroupsIntroItem(
    private val activity: AllChatsActivity
) {

    /**
     * The scope argument is not used by the body.
     */
    @Composable
    fun invoke(
        scope: LazyItemScope
    ) {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface),
            verticalArrangement = Arrangement.Top
        ) {

            // Padding is applied before background, so the tinted rounded shape is inset 16 dp at
            // the sides and 15 dp top and bottom. The outer surface color shows around it.
            // fillMaxWidth comes first, so the card spans the item width minus those insets.
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(vertical = 15.dp)
                    .background(Color(0xFFFCE3D3), RoundedCornerShape(24.dp)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Only the title has top padding and only the link has bottom padding. Together
                // they give the card its 20 dp inner space above and below the text.
                Text(
                    text = "Introducing Groups",
                    modifier = Modifier.padding(top = 20.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 21.sp,
                    fontFamily = AppFonts.sansFamily,
                    fontWeight = FontWeight.Bold
                )

                Text(
                    text = "Interact with dog parents who are just like you",
                    modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 13.sp,
                    fontFamily = AppFonts.sansFamily
                )

                // Padding comes before clickable, so only the text itself is the tap target, not
                // the 10 dp above or the 20 dp below it.
                Text(
                    text = "Find more groups here ->",
                    modifier = Modifier
                        .padding(top = 10.dp, bottom = 20.dp)
                        .clickable(onClick = FindGroupsAction(activity)),
                    color = Color(0xFF0B6FF9),
                    fontSize = 15.sp,
                    fontFamily = AppFonts.sansFamily,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
