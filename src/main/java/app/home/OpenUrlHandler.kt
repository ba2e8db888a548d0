/*
 * Acts as a click callback that takes a character offset into the annotated string and finds the
 * first "URL" annotation covering it. If one exists, it starts WebViewActivity with that
 * annotation's text as the "URL" extra.
 */
package app.home

import android.app.Activity
import android.content.Intent

import androidx.compose.ui.text.AnnotatedString

import com.torvavik.screens.lanvaro.ui.WebViewActivity

class OpenUrlHandler(val savedState: AnnotatedString, val activity: Activity) : (Int) -> Unit {
    override operator fun invoke(it: Int) {
        // Using the range it..it matches only annotations covering that single offset, so offsets
        // with no annotation do nothing.
        val value = savedState.getStringAnnotations(
            "URL",
            it,
            it
        ).firstOrNull() as AnnotatedString.Range<*>?
        if (value != null) {
            val context = activity
            Intent(context, WebViewActivity::class.java).apply {
                putExtra("URL", value.item as String)
                context.startActivity(this)
            }
        }
    }
}
