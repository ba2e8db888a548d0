/*
 * Click handler for linkified text. It looks for a "URL" annotation covering the tapped character
 * offset and, if one exists, has the SingleFaq start WebViewActivity with that URL as the "URL"
 * extra. A tap outside any link does nothing.
 */
package app.home.ui

import android.content.Context
import android.content.Intent
import androidx.compose.ui.text.AnnotatedString
import com.torvavik.screens.lanvaro.ui.WebViewActivity
import com.torvavik.screens.home.SingleFaq

class OpenUrlAction(
    private val text: AnnotatedString,
    private val context: Context,
    private val faq: SingleFaq,
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        text.getStringAnnotations(
            tag = "URL",
            start = offset,
            end = offset
        ).firstOrNull()?.let { annotation ->
            val intent = Intent(context, WebViewActivity::class.java).apply {
                putExtra("URL", annotation.item)
            }
            faq.startActivity(intent)
        }
    }
}
