/*
 * Builds the lazy-list content of a report or block form as one item: a header, an explanation, a
 * radio group of five fixed reasons and, only while "Others" is picked, a free-text field. The
 * chosen reason and extra text live in state remembered inside that item, so they survive
 * recomposition but start empty whenever the item enters composition again. isReporting switches
 * the title and button label between report and block wording. The button unlocks once a valid
 * reason is given; clicking it passes the post, context, mode flag, reason and text to the tracker
 * and then calls onClose.
 */
package app.cart

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.app.sploot.R
import com.torvavik.model.feed.PostModel
import app.compose.button.LabeledButton
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import app.util3.AnalyticsTracker

class ReportLazyContent(
    private val onClose: () -> Unit,
    private val reasonCount: Int,
    private val isReporting: MutableState<Boolean>,
    private val post: PostModel,
    private val reporter: AnalyticsTracker,
    private val context: Context
) : (LazyListScope) -> Unit {

    /**
     * The fields are copied into locals, and the item lambda below closes over those locals.
     */
    override fun invoke(scope: LazyListScope) {
        val onClose = this.onClose
        val isReporting = this.isReporting
        val post = this.post
        val reporter = this.reporter
        val context = this.context

        // The whole form is a single lazy item, so it scrolls and recomposes as one block, and all
        // its remembered state is tied to this one item.
        scope.item {
            // List order is display order, and "Others" must match, character for character, the
            // literals compared for the text field and the enabled check, or the message field
            // never appears.
            val reasons = listOf(
                "Sexual Content",
                "Spam",
                "Hateful or Abusive Content",
                "False Information",
                "Others"
            )

            // An empty string means nothing is selected; no listed reason is empty, so the enabled
            // check can treat empty as unselected.
            val selectedReason = remember { mutableStateOf("") }
            val otherReason = remember { mutableStateOf("") }

            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                // isReporting.value is read during composition, so a change to it recomposes the
                // header: true shows "Submit a Report", false shows "Block User".
                Text(
                    text = if (isReporting.value) "Submit a Report" else "Block User",
                    modifier = Modifier.padding(vertical = 16.dp).align(Alignment.Center),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.sansFamily
                )

                // The close icon only calls onClose; it never reaches the tracker, so closing here
                // records nothing.
                AsyncImage(
                    model = R.drawable.ic_gray_cross,
                    contentDescription = "Close",
                    modifier = Modifier
                        .clip(CircleShape)
                        .align(Alignment.TopEnd)
                        .size(26.dp)
                        .clickable { onClose() }
                )
            }

            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = "Thank you for reporting any abuse that violates our community guidelines or terms and conditions. Your feedback is vital to making the torvavik ecosystem even better!",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.sansFamily,
            )

            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = "Why are you reporting this post?",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.sansFamily,
                lineHeight = 22.sp,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Each row can be selected from its label as well as from its radio button, because
            // both handlers write the same value; indication = null removes the row's ripple.
            reasons.forEach { reason ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            selectedReason.value = reason
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Being selected is derived by comparing strings, so exactly one button is on
                    // at a time, or none while selectedReason is empty.
                    RadioButton(
                        selected = (selectedReason.value == reason),
                        onClick = {
                            selectedReason.value = reason
                        },
                        colors = RadioButtonDefaults.colors(selectedColor = AppColors.accent)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = reason,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.sansFamily
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // The message section is composed only while "Others" is selected; otherReason is held
            // above this branch, so typed text remains when the user switches away and back.
            if (selectedReason.value == "Others"){

                Text(
                    text = "Message",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.sansFamily,
                    lineHeight = 22.sp,
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = "Please provide any additional information that might help us understand the situation",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.sansFamily,
                )

                Spacer(modifier = Modifier.height(12.dp))

                // Input is stored unchanged with no trimming, so whitespace-only text counts as
                // non-empty and enables the button.
                OutlinedTextField(
                    value = otherReason.value,
                    onValueChange = { otherReason.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = AppFonts.sansFamily
                    ),
                    placeholder = {
                        Text(
                            text = "Please provide any additional information that might help us understand the situation",
                            fontWeight = FontWeight.Normal,
                            fontSize = 14.sp,
                            color = Color.Gray
                        )
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    shape = RoundedCornerShape(12.dp),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        focusedBorderColor = AppColors.accent
                    )
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Enabled examples: "" gives false, "Spam" gives true, "Others" with "" gives false,
            // "Others" with "abc" gives true. On click, track runs first with the state values
            // current at that moment, and onClose follows only after track returns normally.
            LabeledButton(
                text = if (isReporting.value) "Report" else "Block",
                onClick = {
                    reporter.track(post, context, isReporting.value, selectedReason.value, otherReason.value)
                    onClose()
                },
                enabled =  if (selectedReason.value == "Others") otherReason.value.isNotEmpty() else selectedReason.value.isNotEmpty(),
                textModifier = Modifier.padding(vertical = 14.dp),
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = AppColors.accent,
                fontSize = 16,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
