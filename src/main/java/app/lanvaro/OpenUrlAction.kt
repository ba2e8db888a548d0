/*
 * Tap handler for annotated text. Every tap flips expanded, and a tap on a span tagged "URL" also
 * opens that span's string in WebViewActivity.
 */
package app.lanvaro

import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import com.torvavik.screens.lanvaro.ui.WebViewActivity

/**
 * `{ offset -> expanded.value = !expanded.value; first "URL" annotation at offset?.let { open it in WebViewActivity } }`.
 */
internal class OpenUrlAction(
    private val expanded: MutableState<Boolean>,
    private val resolver: AnnotatedString,
    private val fragment: LanvaRoFragment,
) : (Int) -> Unit {

    override fun invoke(p0: Int) {
        expanded.value = !expanded.value
        // Start and end both equal the tapped offset, so only annotations covering that character
        // match; the first one wins.
        val pair = resolver.getStringAnnotations("URL", p0, p0).firstOrNull()
        if (pair != null) {
            val ctx = fragment.requireContext()
            val intent = Intent(ctx, WebViewActivity::class.java)
            intent.putExtra("URL", pair.item)
            fragment.startActivity(intent)
        }
    }
}
