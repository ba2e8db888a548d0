/*
 * Draws a rounded card holding three FAQ entries whose link and walking flag follow the current
 * service type. serviceTypeState is read on every composition, so changing it recomposes the
 * section and swaps the link for all three entries at once.
 */
package app.walking.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util3.AnalyticsTracker

@Composable
internal fun FaqSection(context: Context, faqViewModel: AnalyticsTracker, serviceTypeName: String, serviceTypeState: MutableState<String>) {
    Column(
        Modifier
            .background(MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp)
    ) {
        // The index, 0 to 2, is the only argument that differs between the three FaqItem calls.
        for (faqIndex in 0 until 3) {
            // Only the exact string Grooming picks the grooming FAQ link; any other value,
            // including an empty one, gets the walking-subscription link.
            val url = if (serviceTypeState.value == "Grooming") {
                "https://store.example/pages/grooming-faqs"
            } else {
                "https://store.example/pages/walking-subscription-faqs"
            }
            FaqItem(faqIndex, context, faqViewModel, serviceTypeName, url, serviceTypeState.value == "Walking")
        }
    }
}
