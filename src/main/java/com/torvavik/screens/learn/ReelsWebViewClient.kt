/*
 * WebView client that ties page loading to the Reels loader. The loader is shown when a page
 * starts loading and dismissed when that page finishes.
 */
package com.torvavik.screens.learn

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

class ReelsWebViewClient(val reels: Reels) : WebViewClient(){
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        reels.dismissLoadingDialog()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        reels.showLoader()
    }
}
