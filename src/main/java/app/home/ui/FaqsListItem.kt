/*
 * Draws one entry of a lazy list: a heading line, then a bordered, rounded card whose top-left
 * corner carries a small accent label and whose body holds two lines of prompt text. Tapping
 * anywhere on the card runs a click handler built from the navigator, screen and coroutine scope
 * given to the item. A fixed gap follows the card. Colours come from the Material colour scheme,
 * the app's accent colour or white, and all text uses the app font family.
 */
package app.home.ui

import androidx.compose.ui.graphics.Color

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvavik.screens.home.Faqs
import app.compose.layout.x5_2
import kotlinx.coroutines.CoroutineScope
import theme.AppColors
import app.design.fonts.AppFonts

/**
 * Lazy list item of the Faqs screen: a heading followed by a clickable
 * "COMMUNITY HELP" card.
 */
internal class FaqsListItem(
    private val navigator: x5_2,
    private val faqs: Faqs,
    private val scope: CoroutineScope
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The 8dp horizontal padding applies to the heading, card and spacer alike.
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp)
        ) {
            // The heading sits outside the card, with 10dp above and below it.
            Text(
                text = "Common pet first aid situations",
                modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 21.sp,
                fontWeight = j3.b0_2.n,
                fontFamily = AppFonts.fontFamily
            )
            // Clickable is the outermost modifier, so the whole card area, label included, reacts
            // to taps. Background and border share the same 12dp shape so their corners match.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = CommunityHelpClickLambda(navigator, faqs, scope))
                    .background(MaterialTheme.colorScheme.onErrorContainer, RoundedCornerShape(12.dp))
                    .border(1.dp, AppColors.accent, RoundedCornerShape(12.dp))
            ) {
                // Label pinned to the top-left corner of the card
                Box(
                    modifier = Modifier
                        .background(AppColors.accent, RoundedCornerShape(topStart = 12.dp, bottomEnd = 12.dp))
                        .align(Alignment.TopStart)
                ) {
                    // Vertical then horizontal padding give the label 2dp above and below and 8dp
                    // on each side of its text.
                    Text(
                        text = "COMMUNITY HELP",
                        modifier = Modifier.padding(vertical = 2.dp).padding(horizontal = 8.dp),
                        color = Color.White,
                        fontSize = 12.sp,
                        fontFamily = AppFonts.fontFamily
                    )
                }
                // The label and this column both start at the card's top-left corner, and the 25dp
                // top padding leaves room for the label above the prompt text. The column is the
                // larger child, so it sets the card's height.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 25.dp, bottom = 14.dp)
                        .align(Alignment.CenterStart)
                ) {
                    Text(
                        text = "Can\u2019t find what you\u2019re looking for?",
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        fontSize = 17.sp,
                        fontWeight = j3.b0_2.m,
                        fontFamily = AppFonts.fontFamily
                    )
                    Text(
                        text = "Click here to post directly to our community!",
                        color = MaterialTheme.colorScheme.onTertiary,
                        fontSize = 14.sp,
                        fontFamily = AppFonts.fontFamily
                    )
                }
            }
            // A 16dp spacer separates this item from whatever follows it in the list.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
