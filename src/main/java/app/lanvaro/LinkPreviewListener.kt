/*
 * Takes the result of a link-preview lookup for the comments screen and fills
 * activity.binding.linkPreview from it. On success the card shows the title, description and
 * image, and clicking the card opens fallbackText in a custom tab through ClickActionListener kind
 * 0. On error the card is hidden through HideLinkPreviewProgress.
 */
package app.lanvaro

import android.view.View
import app.opengraph.OpenGraphCallback
import app.opengraph.OpenGraphResult
import app.util3.launchOnMain
import com.torvavik.screens.lanvaro.CommentsActivity

class LinkPreviewListener(
    private val activity: CommentsActivity,
    private val fallbackText: String
) : OpenGraphCallback {
    
    override fun onError() {
        val activity1 = activity
        launchOnMain(HideLinkPreviewProgress(activity1))
    }

    override fun onSuccess(result: OpenGraphResult) {
        val viewBinding = activity.binding
        val binding = viewBinding.linkPreview
        binding.previewCard.visibility = View.VISIBLE
        binding.previewTitle.text = result.title
        binding.previewCard.setOnClickListener(
            ClickActionListener(activity, fallbackText, 0)
        )
        
        // Prefer the fifth result field, fall back to the third
        if (!result.description.isNullOrEmpty())
            // A null or empty description falls back to summary, which is used as it is.
            binding.previewDescription.text = result.description
        else
            binding.previewDescription.text = result.summary
        
        // The image view is set to GONE when there is no image URL, so an image shown after an
        // earlier success does not stay visible.
        if(!result.imageUrl.isNullOrEmpty()){
            binding.previewImage.visibility = View.VISIBLE
            
            activity.glide.load(result.imageUrl).into(binding.previewImage)
        }else binding.previewImage.visibility = View.GONE
    }
}
