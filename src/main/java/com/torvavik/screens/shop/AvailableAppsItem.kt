/*
 * Renders, inside a lazy list item, a heading and a rounded card listing each UPI app in the
 * current payload, one clickable row per app. Both the outer and inner state values are read
 * during composition, so replacing either one recomposes the list with the new apps. Each row's
 * tap goes to an AvailableAppOnClick built from the activity and that app, and its icon is fetched
 * from the activity by app name.
 */
package com.torvavik.screens.shop

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import app.design.fonts.AppFonts

internal class AvailableAppsItem(private val columnScope: ColumnScope, private val appsState: MutableState<MutableState<Payload>>, private val activity: CheckoutActivity) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Text(
            text = "Available UPI apps",
            modifier = with(columnScope) { Modifier.weight(1F) }.padding(16.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 19.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.sansFamily
        )

        // One size modifier is shared by every icon, so each is drawn as a 30 dp box that the crop
        // scale fills.
        val modifierMod = Modifier.size(30.dp)

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp))
        ) {
            // An empty availableApps list leaves just the rounded background with no rows inside
            // it.
            appsState.value.value.availableApps.forEach {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = AvailableAppOnClick(activity, it))
                        .padding(horizontal = 16.dp, vertical = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AsyncImage(
                        model = activity.getAppIcon(it.appName),
                        contentDescription = "",
                        modifier = modifierMod,
                        contentScale = ContentScale.Crop
                    )

                    Text(
                        text = it.appName,
                        modifier = Modifier.weight(1F).padding(start = 10.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.sansFamily
                    )
                }
            }
        }
    }
}
