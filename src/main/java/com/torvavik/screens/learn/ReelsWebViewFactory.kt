/*
 * Acts as a (Context) -> WebView factory for one reel. It builds a full-size WebView, turns on
 * dark rendering by API level, starts loading the reel's redirect URL and then attaches
 * ReelsWebViewClient.
 */
package com.torvavik.screens.learn

import android.content.Context
import android.os.Build
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

class ReelsWebViewFactory(
    private val reels: Reels,
    private val reelsData: ReelsDataModel
) : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        val webView = WebView(context)
        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Below API 33 dark mode is forced through androidx.webkit when the WebView supports it
        if (Build.VERSION.SDK_INT < 33) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_ON)
            }
        } else {
            // From API 33 the platform's algorithmic darkening setting is used instead of the
            // androidx force-dark call.
            webView.settings.isAlgorithmicDarkeningAllowed = true
        }
        webView.webViewClient = WebViewClient()
        webView.loadUrl(reelsData.redirectUrl)
        // This replaces the plain WebViewClient set above, so later page start and finish events
        // drive the Reels loader.
        webView.webViewClient = ReelsWebViewClient(reels)
        return webView
    }
}
