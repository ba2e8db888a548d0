/*
 * Composable content that calls DashboardSections.UserScreen with the captured context, analytics
 * tracker and label.
 */
package app.dashboard

import android.content.Context
import androidx.compose.runtime.Composer
import app.util3.AnalyticsTracker

class UpdateScreenLambda(
    private val changedBits: Int,
    private val context: Context,
    private val analytics: AnalyticsTracker,
    private val label: String
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit is always set, so captured bits of 4 become 5 and bits of 5 stay 5.
        val updateBits = changedBits or 1
        DashboardSections.UserScreen(updateBits, context, composer, analytics, label)
    }
}
