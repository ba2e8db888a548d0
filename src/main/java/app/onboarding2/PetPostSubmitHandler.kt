/*
 * Handles the result of saving the pet. On success it finishes at once when post creation is
 * skipped; otherwise it completes the welcome post, submits it and observes the result with a
 * post-created handler tied to the view's lifecycle. On error it shows the message as a toast, but
 * only if the fragment still has a context.
 */
package app.onboarding2

import androidx.lifecycle.Observer
import app.util4.showToastDefaultGravity
import com.app.sploot.R
import com.torvavik.screens.onboardingnew.OnboardingDetailsPet
import networking.NetworkResponse

class PetPostSubmitHandler(private val pet: OnboardingDetailsPet) : (NetworkResponse<*>) -> Unit {

    override fun invoke(response: NetworkResponse<*>) {
        when (response.type) {
            NetworkResponse.ResponseType.SUCCESS -> {
                val fragment = pet
                fragment.hideProgress()
                if (fragment.skipPostCreation) {
                    fragment.finishWithResult()
                    return
                }
                val url = fragment.imageUrl
                val post = fragment.postModel
                url?.let {
                    // The query string is cut off at the first question mark, so "a.jpg?token=1"
                    // becomes "a.jpg". The post image is set only when a local image was picked.
                    val index = it.indexOf('?')
                    if (fragment.imageUri != null) {
                        post.imageUrl = if (index >= 0) it.substring(0, index) else it
                    }
                }
                post.postType = "MEMORY"
                fragment.showProgress(fragment.getString(R.string.uploading_post))
                fragment.feedViewModel.createPost(post).observe(fragment.viewLifecycleOwner, Observer(PostCreatedHandler(fragment)))
            }

            NetworkResponse.ResponseType.ERROR -> {
                val fragment = pet
                fragment.context?.let { context ->
                    context.showToastDefaultGravity(response.message)
                }
            }

            else -> Unit
        }
    }
}
