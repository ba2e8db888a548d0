package app.grooming

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.dashboard.Banner
import app.dashboard.Entry
import app.dashboard.Title
import app.util3.AnalyticsTracker
import com.torvavik.screens.shop.landing_page.GroomingServicesActivity
import com.torvavik.screens.subscribers_pd.model.PdFirebaseDataModel

/** The home dashboard's grooming section for a user who has no grooming sessions or plans yet. */
object GroomingSectionHelper {

    /** The dashboard's grooming banner, when it has one, and a way to book grooming. */
    @Composable
    fun Content(pdData: PdFirebaseDataModel, context: Context, analytics: AnalyticsTracker) {
        val book = {
            analytics.logEvent(eventName = "BookGrooming_Clicked", source = "Home")
            context.startActivity(Intent(context, GroomingServicesActivity::class.java))
        }
        Column {
            Title("Grooming")
            if (pdData.groomingBanner.isNotEmpty()) Banner(pdData.groomingBanner, book)
            Entry("Book grooming", "A groomer at your door", book)
        }
    }
}
