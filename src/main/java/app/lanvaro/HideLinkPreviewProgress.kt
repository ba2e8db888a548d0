/*
 * Suspend block that LinkPreviewListener.onError hands to launchOnMain; it ignores its scope
 * argument and only sets the link preview card to GONE.
 */
package app.lanvaro

import android.view.View
import com.torvavik.screens.lanvaro.CommentsActivity
import kotlinx.coroutines.CoroutineScope as j0_2

class HideLinkPreviewProgress(
    private val activity: CommentsActivity
) : suspend (j0_2) -> Unit {
    override suspend fun invoke(scope: j0_2) {
        activity.binding.linkPreview.previewCard.visibility = View.GONE
    }
}
