/*
 * Shows a Plan Inclusions heading and a raised card of inclusions inside a lazy list item,
 * choosing the card contents from the current service type. Walking and Grooming produce the same
 * heading and card style and differ only in which PlanInclusionContents entry fills the card.
 */
package app.walking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.appFontFamily

internal class PlanInclusionsSection(private val serviceType: MutableState<String>) {
    /**
     * Written as a LazyItemScope extension so an instance can serve as lazy list item content;
     * reading serviceType.value here recomposes the item when the type changes.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        if (serviceType.value == "Walking") {
            Text(
                text = "Plan Inclusions",
                modifier = Modifier.fillMaxWidth(1f).padding(start = 16.dp, top = 20.dp),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
            // padding comes before background, so the 16 dp margin stays clear and the background
            // fills only the card's own area with the same 12 dp corners as its shape.
            Card(
                modifier = Modifier
                    .padding(16.dp)
                    .background(MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(12.dp)),
                shape = RoundedCornerShape(12.dp),
                elevation = 6.dp,
                content = PlanInclusionContents.walkingInclusions
            )
        } else {
            // Any service type other than Walking or Grooming renders nothing for this item.
            if (serviceType.value == "Grooming") {
                Text(
                    text = "Plan Inclusions",
                    modifier = Modifier.fillMaxWidth(1f).padding(start = 16.dp, top = 20.dp),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily
                )
                Card(
                    modifier = Modifier
                        .padding(16.dp)
                        .background(MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(12.dp)),
                    shape = RoundedCornerShape(12.dp),
                    elevation = 6.dp,
                    content = PlanInclusionContents.groomingInclusions
                )
            }
        }
    }
}
