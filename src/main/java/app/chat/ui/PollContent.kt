/*
 * Two composables draw a poll's details: the question as a heading, then one tappable card per
 * option. PollItemContent looks up the option's voters in pollsData.answer by option id, counts
 * them for the label and keeps its own expanded flag, so cards open and close independently of
 * each other.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppColors
import app.design.fonts.AppFonts

/**
 * The poll's question, under the poll details header.
 */
@Composable
fun PollQuestionContent(pollsData: PollData) {
    Text(
        text = pollsData.question,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFonts.sansFamily
    )
}

/**
 * One option with its vote count, e.g. "Yes ( 2 votes )"; a tap shows or hides who voted for it.
 */
@Composable
fun PollItemContent(option: ChatPollOption, pollsData: PollData) {
    // remember keeps the flag across recompositions; each card starts collapsed.
    val expanded = remember { mutableStateOf(false) }
    // answer maps an option id to that option's voters; a null answer or a missing id gives null
    // voters.
    val voters = pollsData.answer?.get(option.id)
    // No voters counts as zero, so the label reads "( 0 votes )".
    val count = voters?.size ?: 0
    // clickable comes before the inner 16.dp padding, so a tap anywhere on the card, padding
    // included, toggles it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 5.dp)
            .background(Color(0xFFFAFAFA), RoundedCornerShape(8.dp))
            .border(1.dp, AppColors.cardBorder, RoundedCornerShape(8.dp))
            .clickable { expanded.value = !expanded.value }
            .padding(16.dp)
    ) {
        // Only a count of exactly 1 takes "vote"; 0 and 2 both take "votes".
        Text(
            text = "${option.label} ( $count ${if (count == 1) "vote" else "votes"} )",
            fontSize = 15.sp,
            color = Color.Gray,
            fontFamily = AppFonts.sansFamily
        )
        if (expanded.value) {
            // With no voters, an expanded card still shows only its label.
            voters?.values?.forEach { voter ->
                Text(text = voter.name, modifier = Modifier.padding(top = 8.dp), fontSize = 14.sp, fontFamily = AppFonts.sansFamily)
            }
        }
    }
}
