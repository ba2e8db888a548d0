/*
 * Fills the post screen's link preview card from an Open Graph lookup for one url. On error the
 * card is hidden. On success it shows the title, the description or else the summary, and an
 * optional image, and a click on the card opens the url in a custom tab.
 */
package app.lanvaro

import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import app.opengraph.OpenGraphCallback
import app.opengraph.OpenGraphResult
import app.util3.launchOnMain
import com.torvavik.screens.lanvaro.PostActivity

class LinkPreviewCallback(
    private val activity: PostActivity,
    private val url: String
) : OpenGraphCallback {
    override fun onError() {
        // Only the error path moves itself to the main thread. onSuccess changes views directly,
        // so its caller must already be on the main thread.
        launchOnMain {
            activity.binding.linkPreview.visibility = View.GONE
        }
    }

    override fun onSuccess(openGraphResult: OpenGraphResult) {
        activity.binding.linkPreview.visibility = View.VISIBLE
        activity.binding.linkTitle.text = openGraphResult.title
        // The click opens the url given to the constructor, not any url from the result, in a
        // custom tab with a fixed toolbar color.
        activity.binding.linkPreview.setOnClickListener {
            val col = Color.parseColor("#ef7123")
            val builder = CustomTabsIntent.Builder().setToolbarColor(col)
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(activity, Uri.parse(url))
        }
        // An empty or null description falls back to summary, and summary may itself be empty.
        if (openGraphResult.description.isNullOrEmpty().not()) {
            activity.binding.linkDescription.text = openGraphResult.description
        } else {
            activity.binding.linkDescription.text = openGraphResult.summary
        }

        // With no image url, the image view is hidden so that no earlier image stays visible.
        if (openGraphResult.imageUrl.isNullOrEmpty().not()) {
            activity.binding.linkImage.visibility = View.VISIBLE
            activity.glide
                .load(openGraphResult.imageUrl)
                .into(activity.binding.linkImage)
        } else {
            activity.binding.linkImage.visibility = View.GONE
        }
    }
}
