/*
 * Builds a help row for a lazy list: a call icon followed by a fixed prompt, inside a padded,
 * rounded, clickable row. Spacers of 10dp are emitted before and after the row. The row depends
 * only on the activity passed in.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.sploot.R
import app.design.fonts.appFontFamily

class HelpCallItem(private val activity: GroomingServicesActivity) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Spacer(modifier = Modifier.size(10.dp))
        // Modifier order decides the touch area. The 12dp horizontal padding comes before the
        // clip, so the rounded shape is inset from the edges. Clip comes before clickable, so the
        // ripple follows the rounded corners. The vertical padding comes after clickable, so those
        // 10dp above and below still respond to taps.
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .clip(shape = RoundedCornerShape(12.dp))
                .clickable {
                    activity.getApp()
                }
                .padding(vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {


            // The row has no inner horizontal padding, so this gap keeps the icon off the rounded
            // edge.
            Spacer(modifier = Modifier.size(10.dp))
            Image(
                painter = painterResource(id = R.drawable.call_icon), contentDescription = "Call"
            )

            Spacer(modifier = Modifier.size(15.dp))

            Text(
                text = "Need Help? Chat with us ",
                color = MaterialTheme.colorScheme.i(),
                fontFamily = appFontFamily,
                fontWeight = FontWeight.d,
                fontSize = 16.sp,
                textDecoration = TextDecoration.d
            )
            // Trailing gap so the text does not touch the right edge of the clipped shape.
            Spacer(modifier = Modifier.size(8.dp))

        }

        Spacer(modifier = Modifier.size(10.dp))

    }
}
