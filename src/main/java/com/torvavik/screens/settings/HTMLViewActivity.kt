/*
 * Full-screen activity that takes an HTML string from its launching intent and shows a view built
 * by HtmlWebViewFactory inside HtmlViewScreen, using the dark color scheme. onCreate stores the
 * extra in htmlContent before it sets the content. A user model is also decoded lazily from JSON
 * in shared preferences the first time it is read.
 */
package com.torvavik.screens.settings

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.home.ui.AppColorSchemes
import app.di.BaseActivity
import app.support.HtmlWebViewFactory
import app.util3.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel

class HTMLViewActivity : BaseActivity() {

    @Composable
    private fun renderHtmlScreen() {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = HtmlWebViewFactory(this)
        )
    }

    var htmlContent = ""

    /**
     * Computed once, on first read. It is null when the USER preference is missing or blank, or
     * when parsing throws; in that case the error is printed and reported.
     */
    private val userData: NewUserModel? by lazy {
        val preferences = sharedPref.preferences
        val userData = preferences.getString("USER", null)
        var user: NewUserModel? = null
        if (userData.isNullOrBlank().not()) {
            try {
                val jsonElement = JsonParser.parseString(userData)
                user = Gson().fromJson(jsonElement, NewUserModel::class.java)
            } catch (ex: java.lang.Exception){
                ex.printStackTrace()
                AppUtils.reportException(ex)
            }
        }
        return@lazy user
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to an empty string when the intent or its htmlContent extra is absent.
        htmlContent = intent?.getStringExtra("htmlContent") ?: ""

        setContent {
            MaterialTheme(colorScheme = AppColorSchemes.DarkColorScheme) {
                HtmlViewScreen {
                    renderHtmlScreen()
                }
            }
        }
    }
}
