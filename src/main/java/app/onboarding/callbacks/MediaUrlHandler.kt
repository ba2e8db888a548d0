/*
 * Takes a media URL, shows the "Uploading media" loader on the form screen, stores the URL as
 * imageUrl2, then passes it to the companion uploadImage call.
 */
package app.onboarding.callbacks

import com.torvavik.screens.onboarding.ui.OnlyPetFormActivity

class MediaUrlHandler constructor(private val activity: OnlyPetFormActivity) : ((String) -> Unit) {
    override fun invoke(url: String) {
        val url2 = url
        activity.showLoader(message = "Uploading media")
        activity.imageUrl2 = url2
        OnlyPetFormActivity.Companion.uploadImage(
            activity,
            url2
        )
    }
}
