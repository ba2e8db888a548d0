/*
 * Full-screen image activity that inflates its binding, hides the third image view and binds the
 * image URL from the intent as text, along with a click router.
 */
package com.torvavik.screens.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.chat.ui.BaseFullImageActivity
import app.jallerio.ClickRouter
import app.imageloader.GifLoader
import com.torvavik.databinding.ActivityFullImageViewBinding

class FullImageActivity : BaseFullImageActivity<ActivityFullImageViewBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setContentView and setUpView, both of which read it.
        binding = ActivityFullImageViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpView()
    }

    private fun setUpView() {
        binding.imageThree.visibility = View.GONE
        // If the extra or the intent is missing, the URL falls back to an empty string.
        val imageUrl = intent?.getStringExtra("imageUrl") ?: ""
        GifLoader.Builder(this)
            .target(binding.imageOne)
            .dontExpect()
            .noPlaceholder()
            .dontAnimate()
        binding.clickListener = ClickRouter(this, 2)
        binding.text = imageUrl
    }

    /**
     * Supplies the inflate reference to BaseFullImageActivity as its binding factory.
     */
    override fun getBindingInflater(): (LayoutInflater) -> ActivityFullImageViewBinding {
        return ActivityFullImageViewBinding::inflate
    }
}
