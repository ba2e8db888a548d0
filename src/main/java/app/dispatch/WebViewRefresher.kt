package app.dispatch

/**
 * Posted to the main thread while a screenshot is masked: redraws the web view that [target] (a [WebViewHost])
 * shows in the window [windowIdentifier], so its masks follow the page.
 */
class WebViewRefresher(val target: Any, val windowIdentifier: String, val kind: Int) : Runnable {
    /** Something that shows a web view in a window. */
    interface WebViewHost {
        fun refreshWebView(windowIdentifier: String)
    }

    override fun run() {
        (target as? WebViewHost)?.refreshWebView(windowIdentifier)
    }
}
