/*
 * Builds the scrolling help and support screen for a CustomerFaqsActivity, and takes all its data
 * and callbacks from that activity. Support tickets come from the activity's settings view model,
 * collected as Compose state, and a load is requested when the screen first enters composition.
 * FAQs are fetched from the appContent/policies document into a remembered state list. They are
 * grouped by category and shown as product dropdowns inside rounded cards. A tappable banner at
 * the bottom opens TorvavikSupportActivity, and the back arrow finishes the activity.
 */
package app.walking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.torvavik.screens.chat.help_and_support.ui.TorvavikSupportActivity
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import coil.compose.AsyncImage
import com.app.sploot.R
import com.torvavik.screens.dogWalking.newflows.CustomerFaqsActivity
import com.torvavik.screens.settings.FreshdeskTicketsDataModel
import com.torvavik.ui.uiutils.OnLifecycleEvent
import app.compose.button.ProductDropdown
import shop.model.StaticProductDataModel as StaticProductData
import theme.AppColors
import app.design.fonts.AppFonts as AppTypography

@Composable
fun CustomerFaqsContent(activity: CustomerFaqsActivity) {
    // The user's support tickets, loaded once the screen shows.
    val tickets by activity.settingsViewModel.value.ticketList.collectAsState()
    // Keyed on Unit, so loadTickets runs once when this screen enters composition and not on each
    // recomposition; changes to the collected ticket list then recompose the screen.
    LaunchedEffect(Unit) { activity.settingsViewModel.value.loadTickets() }

    // The whole screen is one vertically scrolling Column, so every ticket and FAQ is composed at
    // once rather than lazily.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.headerBackground)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = { activity.finish() }) {
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
            }
            Text(
                text = "Help & Support",
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = AppTypography.fontFamily
                )
            )
        }

        // The whole ticket block, spacers included, is left out while the list is empty, so the
        // FAQ heading then follows the top bar directly.
        if (tickets.isNotEmpty()) {
            Spacer(modifier = Modifier.size(25.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "My Tickets",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = AppTypography.fontFamily
                )
                // A tap only sets the activity's pastTickets flag to true; with indication null
                // the text shows no ripple, and the remembered interaction source keeps the same
                // instance across recompositions.
                Text(
                    text = "Past tickets >",
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { activity.pastTickets.value = true },
                    color = AppColors.linkText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppTypography.fontFamily
                )
            }
            Spacer(modifier = Modifier.size(14.dp))
            // Cards are stacked with 0.5 dp gaps over the column's background colour, which shows
            // between them as thin separators; each ticket is drawn by the activity's
            // renderTicketCard in list order.
            Column(
                modifier = Modifier.background(MaterialTheme.colorScheme.background, RectangleShape),
                verticalArrangement = Arrangement.spacedBy(0.5.dp)
            ) {
                tickets.forEach { activity.renderTicketCard(it) }
            }
        }

        Text(
            text = "Frequently Asked Questions",
            modifier = Modifier.padding(start = 16.dp, top = 25.dp, bottom = 12.dp),
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 20.sp,
                fontWeight = FontWeight.Light,
                fontFamily = AppTypography.fontFamily
            )
        )

        // Starts empty and survives recomposition, so the FAQ section draws nothing until the
        // listener below supplies a list; FaqLoaderAction is given this state together with the
        // activity.
        val faqsState = remember { mutableStateOf(emptyList<CustomerFaqsActivity.FAQ>()) }

        // The FAQ list is read from the policies document on every composition
        activity.db.collection("appContent").document("policies").get()
            .addOnSuccessListener(FaqLoaderAction(activity, faqsState))

        // groupBy keeps categories in order of first appearance and each category's FAQs in list
        // order; for example, FAQs in categories A, B, A give card A with the first and third
        // items, then card B with the second. Inside each card's modifier chain, the first
        // paddings form the outer margin, the border and fill are drawn inside that margin, and
        // the last paddings inset the content.
        faqsState.value.groupBy { it.category }.forEach { (category, faqs) ->
            Column(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp)
                    .border(1.dp, AppColors.cardBorder, RoundedCornerShape(15.dp))
                    .background(Color(0xFFFAFAFA), RoundedCornerShape(15.dp))
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
            ) {
                Text(
                    text = category,
                    style = TextStyle(
                        color = Color(0xFF86AD36),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = AppTypography.fontFamily
                    )
                )
                // Each FAQ becomes a ProductDropdown fed by a StaticProductData built from its
                // question and answer, with the activity's analytics and its title as text for the
                // label.
                faqs.forEach {
                    ProductDropdown(
                        data = StaticProductData(it.question, it.answer),
                        analytics = activity.analytics,
                        label = activity.title.toString()
                    )
                }
            }
        }

        // Modifier order matters here: the rounded background and the clip come before clickable,
        // so the touch ripple is clipped to the rounded corners, and the inner padding after
        // clickable keeps the whole padded area tappable; the outer 16 dp padding stays outside
        // both.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .background(Color(0xFFF9EBFF), RoundedCornerShape(15.dp))
                .clip(RoundedCornerShape(15.dp))
                .clickable { activity.startActivity(Intent(activity, TorvavikSupportActivity::class.java)) }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width left over after the 50 dp image,
            // which pushes the image to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "Raise an issue",
                    color = AppColors.issueTitle,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTypography.fontFamily,
                    lineHeight = 20.sp
                )
                Text(
                    text = "Touch base with us in minutes",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.ExtraLight,
                    fontFamily = AppTypography.fontFamily,
                    lineHeight = 20.sp
                )
            }

            AsyncImage(
                model = R.drawable.ic_question_mark,
                contentDescription = "support icon",
                modifier = Modifier.size(50.dp)
            )
        }
    }
}
