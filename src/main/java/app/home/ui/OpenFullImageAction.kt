/*
 * When invoked, starts FullImageActivity from the given context and passes the image URL as the
 * "imageUrl" extra.
 */
package app.home.ui

import android.content.Context
import android.content.Intent
import com.torvavik.screens.chat.FullImageActivity

class OpenFullImageAction(
    private val context: Context,
    private val imageUrl: String,
) : () -> Unit {
    override fun invoke() {
        context.startActivity(Intent(context, FullImageActivity::class.java).apply {
            putExtra("imageUrl", imageUrl)
        })
    }
}
