/*
 * Draws one contact row: a circular avatar and a single-line name take the remaining width, and a
 * fixed-height Invite button sits at the right edge. Tapping Invite logs an analytics event with
 * the first phone number. It then opens an SMS compose view addressed to that number, with a
 * prefilled invitation carrying the user's referral code. The avatar falls back to a bundled
 * placeholder drawable when the contact has no photo URI.
 */
package app.onboarding.callbacks

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.referral.model.Contact
import theme.AppColors
import app.design.fonts.AppFonts
import app.util3.AnalyticsTracker
import coil.compose.AsyncImage
import com.app.sploot.R
import com.torvavik.model.user.NewUserModel

@Composable
fun drawContactItem(
    user: NewUserModel?,
    contact: Contact,
    analytics: AnalyticsTracker,
    modifier: Modifier = Modifier,
) {
    val ctxt = LocalContext.current
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets this inner row take the width left after the button is measured, so a
        // long name is ellipsized instead of pushing the button off screen.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Coil accepts either a drawable resource id or a URI string as the model.
            AsyncImage(
                model = if (contact.photoUri.isNullOrEmpty()) R.drawable.dummy_profile else contact.photoUri,
                contentDescription = "contact image",
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape),
            )
            Spacer(modifier = Modifier.size(16.dp))
            // softWrap false, together with maxLines 1 and Ellipsis, keeps the name on one line
            // and cuts it with an ellipsis.
            Text(
                contact.name,
                fontSize = 16.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                fontFamily = AppFonts.fontFamily,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
        }

        OutlinedButton(
            onClick = {
                analytics.logEvent("InviteContact_Clicked", phoneNumber = contact.phoneNumbers.firstOrNull())
                val mesageIntent = Intent(Intent.ACTION_VIEW).apply {
                    // An empty phoneNumbers list makes firstOrNull return null, which the template
                    // writes as the text null.
                    data = Uri.parse("sms:${contact.phoneNumbers.firstOrNull()}")
                    // sms_body is the extra that SMS apps read as the message text; a null
                    // referral code is inserted as the text null.
                    putExtra(
                        "sms_body", "Hi! Petpal has been a total game-changer in my pet parenting journey. " +
                                "From expert advice and fresh food options to professional groomers, walkers, " +
                                "and an amazing community of dog lovers\u2014it\u2019s all in one app.\n" +
                                "Here\u2019s my exclusive invite just for you! Use my referral code " +
                                "${user?.referralCode}" +
                                " to join and unlock \u20b9500 in rewards.\n" +
                                "Download the app here: https://play.google.com/store/apps/details?id=com.example.petpal.\n" +
                                "Let\u2019s give our pets the love they deserve!"
                    )
                }
                ctxt.startActivity(mesageIntent)
            },
            modifier = Modifier.height(35.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = AppColors.accent),
            border = BorderStroke(1.dp, AppColors.accent),
            contentPadding = PaddingValues(0.dp),
        ) {
            Text("Invite")
        }
    }
}
