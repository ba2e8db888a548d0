/*
 * Reacts to the image upload response for the pet form. On success it dismisses the loading
 * dialog, then either submits the pet when hasUploadedImage is set or creates a MEMORY post from
 * createPostModel and observes that call through PostUploadObserver. On error it shows the
 * response message, and other types are ignored.
 */
package app.onboarding.callbacks

import app.util4.showToast
import com.app.sploot.R
import com.torvavik.screens.onboarding.ui.OnlyPetFormActivity
import networking.NetworkResponse
import networking.NetworkResponse.ResponseType

/**
 * Handles the post upload network response
 */
class PostUploadStateHandler(private val activity: OnlyPetFormActivity) : (NetworkResponse<*>) -> Unit {
    override fun invoke(state: NetworkResponse<*>) {
        when (state.type) {
            ResponseType.SUCCESS -> {
                activity.dismissLoadingDialog()
                if (activity.hasUploadedImage) {
                    activity.submitPet()
                } else {
                    val imageUrl = activity.imageUrl2
                    // createPostModel must be set before this path runs, since !! throws
                    // otherwise.
                    val model = activity.createPostModel!!
                    if (imageUrl != null) {
                        // Keeps only the part before '?', or the whole URL when it has none.
                        val location = imageUrl.indexOf('?').takeIf { it >= 0 } ?: imageUrl.length
                        // The stripped URL is used only when an image was selected; for example
                        // a/b.jpg?t=1 becomes a/b.jpg.
                        if (activity.selectedImageUri != null) {
                            model.imageUrl = imageUrl.substring(0, location)
                        }
                    }
                    model.postType = "MEMORY"
                    activity.showLoader(message = activity.getString(R.string.uploading_post))
                    val postCall = activity.feedViewModel.createPost(model)
                    postCall.observe(activity, OnlyPetFormActivity.LiveDataObserver(PostUploadObserver(activity)))
                }
            }
            ResponseType.ERROR -> {
                activity.showToast(state.message)
            }
            else -> {}
        }
    }
}
