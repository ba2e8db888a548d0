package com.torvavik.screens.chat

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.chat.ui.BaseFullImageActivity
import com.app.sploot.R
import com.bumptech.glide.Glide

/**
 * An image on its own, full screen over black (extra "imageUrl"), with a close button in the
 * corner. Chat media, feed posts, walk snapshots and home cards open it.
 */
class FullImageActivity : BaseFullImageActivity<FullImageActivity.FullImageBinding>() {

    /** The screen's views, built in code: the image filling the screen and the close button. */
    class FullImageBinding(private val rootView: FrameLayout, val image: ImageView, val close: ImageView) : ViewBinding {
        override fun getRoot(): View = rootView

        companion object {
            fun inflate(inflater: LayoutInflater): FullImageBinding {
                val context = inflater.context
                val root = FrameLayout(context).apply { setBackgroundColor(Color.BLACK) }
                val image = ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    contentDescription = "Image"
                }
                root.addView(image, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                val size = (48 * context.resources.displayMetrics.density).toInt()
                val close = ImageView(context).apply {
                    setImageResource(R.drawable.ic_cross_white)
                    contentDescription = "Close"
                    val pad = size / 4
                    setPadding(pad, pad, pad, pad)
                }
                root.addView(close, FrameLayout.LayoutParams(size, size, Gravity.TOP or Gravity.START))
                return FullImageBinding(root, image, close)
            }
        }
    }

    override fun getBindingInflater(): (LayoutInflater) -> FullImageBinding = FullImageBinding::inflate

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra shows an empty screen rather than failing.
        val imageUrl = intent?.getStringExtra("imageUrl") ?: ""
        if (imageUrl.isNotEmpty()) Glide.with(this).load(imageUrl).into(binding.image)
        binding.close.setOnClickListener { finish() }
    }
}
