package app.lanvaro

import android.view.View
import app.util3.launchOnMain
import com.torvavik.screens.lanvaro.CommentsActivity

class LinkPreviewListener(
    private val activity: CommentsActivity,
    private val fallbackText: String
) : ho.d_2 {
    
    /**
     * Hides the card through launchOnMain rather than touching views directly.
     */
    override fun a() {
        val activity1 = activity
        launchOnMain(HideLinkPreviewProgress(activity1))
    }

    override fun b(result: ho.h_2) {
        val viewBinding = activity.binding
        val binding = viewBinding.linkPreview
        binding.previewCard.visibility = View.VISIBLE
        binding.previewTitle.text = result.a
        // Tapping opens fallbackText as the URL in a custom tab, using ClickActionListener kind 0.
        binding.previewCard.setOnClickListener(
            ClickActionListener(activity, fallbackText, 0)
        )
        
        // Prefer the fifth result field, fall back to the third
        if (!result.e.isNullOrEmpty())
            binding.previewDescription.text = result.e
        else
            binding.previewDescription.text = result.c
        
        // When d is null or empty, the image view is hidden so no earlier image stays visible.
        if(!result.d.isNullOrEmpty()){
            binding.previewImage.visibility = View.VISIBLE
            
            activity.glide.load(result.d).into(binding.previewImage)
        }else binding.previewImage.visibility = View.GONE
    }
}
