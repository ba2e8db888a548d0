/*
 * Draws a home-screen card with a daily prompt and handles taps on it. The class keeps a memories
 * object and a shared mutable list state. Calling an instance as a composable reads that state
 * during composition, so when other code assigns a new list the card recomposes with new text.
 * Taps go to a handler built from the memories object.
 */
package com.torvavik.screens.home

import app.design.fonts.AppFonts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvavik.model.home.MemoryModel

/**
 * Both constructor values are fixed for the instance; only the value held in memoriesState changes
 * what the card shows.
 */
class MemoryPromptContent(
    val memories: NewMemories,
    val memoriesState: MutableState<List<MemoryModel>?>
) {
    /**
     * The invoke operator lets callers render the card as content() inside any composable, like a
     * plain composable function.
     */
    @Composable
    operator fun invoke() {
        // Padding comes first, so the shadow, background, border and tap area all sit inside the
        // 16/20 dp margin. A new click handler is built from memories on each composition.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 20.dp)
                .fillMaxWidth()
                .shadow(12.dp, RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
                .border(1.dp, Color(0xFFB88CFF), RoundedCornerShape(12.dp))
                .clickable(onClick = MemoryPromptClickHandler(memories))
        ) {
            // Badge in the top-left corner of the card
            Box(
                modifier = Modifier
                    .background(Color(0xFFB88CFF), RoundedCornerShape(topStart = 12.dp, bottomEnd = 12.dp))
                    .align(Alignment.TopStart)
            ) {
                // The two padding calls add 2 dp above and below the label and 8 dp on each side.
                Text(
                    text = "TODAY\u2019S PROMPT",
                    modifier = Modifier
                        .padding(vertical = 2.dp)
                        .padding(horizontal = 8.dp),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontFamily = AppFonts.fontFamily
                )
            }
            // The 25 dp top padding keeps the prompt text below the corner badge.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 25.dp, bottom = 14.dp)
                    .align(Alignment.CenterStart)
            ) {
                // Prompt built from the first memory, or a default question when there is none
                val firstMemory = memoriesState.value?.firstOrNull()
                // A null state and an empty list both give the default question. For example,
                // title "Walk" and description "Park loop" show "Walk Park loop".
                val prompt = if (firstMemory == null) {
                    "What did you do with your dog today?"
                } else {
                    // Title and description are joined with one space, so an empty description
                    // leaves a trailing space.
                    StringBuilder()
                        .append(firstMemory.title)
                        .append(' ')
                        .append(firstMemory.description)
                        .toString()
                }
                Text(
                    text = prompt,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.fontFamily
                )
            }
        }
    }
}
