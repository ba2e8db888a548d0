/*
 * Banner click handler. It logs an analytics event, normalises the clicked banner's redirect URL,
 * then opens it either in a Custom Tab or in WebViewActivity. The position must index into items.
 */
package app.shop.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import app.util3.AnalyticsTracker
import app.shop.search.Banner2
import com.torvavik.screens.lanvaro.ui.WebViewActivity

class ShopBannerClickAction(
    private val position: Int,
    private val context: Context,
    private val analytics: AnalyticsTracker,
    private val url: String?,
    private val items: List<Banner2?>
) : () -> Unit {
    override fun invoke() {
        // The event is logged before the URL is checked, so a click is recorded even when no page
        // opens. The source is the constructor's url, not the banner's redirectUrl.
        analytics.logEvent(
            eventName = "ShopBanner_Clicked",
            source = url,
            layout = "horizontal"
        )
        val targetUrl = items[position]?.redirectUrl?.takeIf { it.isNotBlank() }?.run {
            if (startsWith("https://") || startsWith("http://")) this else "https://${this}"
        } ?: return

        // URLs containing the app's own domain open in a Custom Tab, with /fromApp appended and a
        // fixed toolbar colour.
        if (targetUrl?.contains("app.petshop.example") == true) {
            val urlWithReferrerCheck = "$targetUrl/fromApp"
            val color = Color.parseColor("#ef7123")
            val builder = CustomTabsIntent.Builder()
            builder.setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(color)
                    .build()
            )
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(context, Uri.parse(urlWithReferrerCheck))
        } else {
            // Every other URL opens in the in-app WebViewActivity, passed under the URL extra.
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("URL", targetUrl)
            context.startActivity(intent)
        }
    }
}
