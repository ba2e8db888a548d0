/*
 * Opens a link in a Custom Tab with an orange toolbar when a view is clicked, using the adapter's
 * context and adding https to URLs that lack an http or https scheme.
 */
package app.search

import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

class LinkClickAction(private val url: String, private val linkHandler: ArticleListAdapter) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        val builder = CustomTabsIntent.Builder()
        val customTabsIntent = builder.setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder().setToolbarColor(Color.parseColor("#ef7123")).build()
        ).build()
        val url: String = if (!url.startsWith("http://") && !url.startsWith("https://"))
            "https://$url"
        else
            url
        customTabsIntent.launchUrl(linkHandler.context, Uri.parse(url))
    }
}
