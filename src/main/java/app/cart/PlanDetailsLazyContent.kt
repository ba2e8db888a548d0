/*
 * Builds a subscription-extension summary for a lazy list: a header with a close icon, a bordered
 * plan card with a status pill, an old-versus-new date card, an optional reason card, and two
 * buttons. The class is itself a function of LazyListScope, so a LazyColumn can take an instance
 * as its content and invoke it with its scope. All text is read from the nullable plans object at
 * composition time. The close icon and "Got it" both call onClose, and only "Update" calls
 * onUpdate.
 */
package app.cart

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.app.sploot.R
import com.torvavik.screens.dogWalking.db.NewTrialsNPlans
import app.design.fonts.AccentColor
import app.design.fonts.AppFontFamily
import app.design.fonts.ButtonColor
import app.compose.button.LabeledButton as PrimaryButton
import app.util4.formatDate

// LazyColumn content with a single item summarising a subscription extension.
class PlanDetailsLazyContent(
    val changed: Int,
    val context: Context,
    val plans: NewTrialsNPlans?,
    val onClose: () -> Unit,
    val onUpdate: () -> Unit
) : (LazyListScope) -> Unit {

    /**
     * Everything is placed in one item block, so the header, cards and buttons are composed and
     * scrolled together rather than as separate rows.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            // planName and description fall back to an empty string, but reason stays nullable so
            // the reason section below can be dropped entirely.
            val plan = plans?.plan
            val planName = plan?.name.orEmpty()
            val extension = plans?.extension
            val reason = extension?.reason
            val description = extension?.description.orEmpty()

            // The Box fills the width, so the title is centred on the full width while the close
            // icon overlays its top-end corner without pushing the title aside.
            Box(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = "Subscription Update",
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .align(Alignment.Center),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = AppFontFamily
                )
                // The drawable id is passed as the image model; clip comes before clickable, so
                // the press highlight is drawn inside the circle.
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
            // Border is applied before padding, so the 16dp and 12dp insets fall inside the
            // rounded outline.
            Row(
                modifier = Modifier
                    .border(1.dp, Color.LightGray, RoundedCornerShape(15.dp))
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                // Weight 1f gives this column all the width left after the pill is measured, which
                // pushes the pill to the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = "PLAN",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = AppFontFamily
                    )
                    Text(
                        text = planName,
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.W500,
                        fontFamily = AppFontFamily
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    // A remembered interaction source with null indication makes the label
                    // tappable without a ripple, and the SubscriberPlansLauncher built from
                    // context is the click handler.
                    Text(
                        text = "View details",
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = SubscriberPlansLauncher(context)
                        ),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = AppFontFamily,
                        textDecoration = TextDecoration.Underline
                    )
                }
                // Status pill
                Column(
                    modifier = Modifier.background(Color(0xFF6DA458), RoundedCornerShape(99))
                ) {
                    // If plans or status is null the text is empty, but the green pill behind it
                    // is still drawn, sized by its padding alone; the 99 percent corners round its
                    // ends fully.
                    Text(
                        text = plans?.status.orEmpty(),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 3.dp),
                        color = Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.ExtraLight,
                        fontFamily = AppFontFamily
                    )
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = "Subscription Extension",
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                fontFamily = AppFontFamily,
                lineHeight = 22.sp
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Centring the children horizontally positions the arrow icon, while both date lines
            // fill the width and align to the start.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, Color.LightGray, RoundedCornerShape(15.dp))
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The label keeps the Text's gray 14sp style and only the span inside withStyle
                // becomes darker and 16sp, so one Text carries two styles.
                val oldDate = buildAnnotatedString {
                    append("Old date: ")
                    withStyle(
                        SpanStyle(
                            color = MaterialTheme.colorScheme.onBackground,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W400
                        )
                    ) {
                        // Both ranges start at plans.start through formatDate; this one ends at
                        // prevEnd and the new one at end, so the lines differ only in their end
                        // date.
                        append("${plans?.let { formatDate(it.start) }} - ${plans?.prevEnd?.let { formatDate(it) }}")
                    }
                }
                Text(
                    text = oldDate,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.Gray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W200,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.height(8.dp))
                Icon(
                    painter = painterResource(id = R.drawable.ic_up_down_arrow),
                    contentDescription = "up and down arrow",
                    modifier = Modifier.size(24.dp),
                    tint = Color.DarkGray
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The same layout as the old date, with AccentColor on the range so the new end
                // date stands out.
                val newDate = buildAnnotatedString {
                    append("New date: ")
                    withStyle(
                        SpanStyle(
                            color = AccentColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W400
                        )
                    ) {
                        append("${plans?.let { formatDate(it.start) }} - ${plans?.end?.let { formatDate(it) }}")
                    }
                }
                Text(
                    text = newDate,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.Gray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W200,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Start
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // When reason is null or empty the heading, card and trailing spacer are all skipped,
            // and the button follows the dates card after the 16dp gap above.
            if (!reason.isNullOrEmpty()) {
                Text(
                    text = "Reason",
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = AppFontFamily,
                    lineHeight = 22.sp
                )
                Spacer(modifier = Modifier.height(8.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(1.dp, Color.LightGray, RoundedCornerShape(15.dp))
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                ) {
                    // Inside this check Kotlin smart-casts reason to a non-null String, so it is
                    // passed as text without a fallback.
                    Text(
                        text = reason,
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W500,
                        fontFamily = AppFontFamily
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // description can be empty while reason is not; the Text then shows nothing,
                    // yet the 4dp spacer above still takes space.
                    Text(
                        text = description,
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W200,
                        fontFamily = AppFontFamily,
                        lineHeight = 20.sp
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
            // PrimaryButton is LabeledButton under an import alias; cornerRadius and fontSize are
            // plain integers here, not dp or sp values.
            PrimaryButton(
                text = "Got it",
                onClick = { onClose() },
                textModifier = Modifier.padding(vertical = 14.dp),
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = ButtonColor,
                cornerRadius = 10,
                fontSize = 16,
                fontWeight = FontWeight.W500
            )
            Spacer(modifier = Modifier.height(8.dp))
            // This Button keeps the Material3 default colours and shape and is the only control
            // that calls onUpdate.
            Button(
                onClick = { onUpdate() },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = "Update",
                )
            }
        }
    }
}
