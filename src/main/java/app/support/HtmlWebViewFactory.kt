/*
 * Builds the WebView for HTMLViewActivity and loads its htmlContent as UTF-8 HTML. The content is
 * read only when the view is created, so a later change needs a new view.
 */
package app.support

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torvavik.screens.settings.HTMLViewActivity

/**
 * Creates a WebView showing the activity's HTML content.
 */
internal class HtmlWebViewFactory(
    private val activity: HTMLViewActivity,
) : Function1<Context, WebView> {

    override fun invoke(context: Context): WebView {
        val view = WebView(context)
        // A plain WebViewClient keeps followed links inside this view.
        view.webViewClient = WebViewClient()
        val html = activity.htmlContent
        view.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        return view
    }
}
