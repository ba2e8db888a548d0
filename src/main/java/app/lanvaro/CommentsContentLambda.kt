/*
 * Compose content for the comments screen that shows the rating dialog only while
 * activity.isRatingDialogVisible is true, and gives the dialog a CommentsLoadingHider as its close
 * callback.
 */
package app.lanvaro

import com.torvavik.screens.lanvaro.CommentsActivity
import app.addons.showRatingDialog
import r1.l_2

class CommentsContentLambda(
    private val activity: CommentsActivity
) : Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.k()
        } else if (activity.isRatingDialogVisible.value) {
            showRatingDialog(
                activity.getAnalytics(), activity, activity, activity.sharedPref,
                CommentsLoadingHider(activity), composer, 4680
            )
        }
    }
}
