/*
 * Shows the image at the "imageUrl" extra in an ImageView built in code, with no layout file;
 * Glide is asked to load only when the extra is present and not empty.
 */
package com.torvavik.screens.more.ui

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import app.more.FullImageViewBase
import com.bumptech.glide.Glide

/**
 * One image (extra "imageUrl") fitted to the screen over black; a tap closes it.
 */
class FullImageViewActivity : FullImageViewBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val image = ImageView(this).apply {
            setBackgroundColor(Color.BLACK)
            scaleType = ImageView.ScaleType.FIT_CENTER
            contentDescription = "Image"
            setOnClickListener { finish() }
        }
        setContentView(image)
        // A missing intent or extra becomes an empty string, so the screen stays black and Glide
        // is never called.
        val imageUrl = intent?.getStringExtra("imageUrl") ?: ""
        if (imageUrl.isNotEmpty()) Glide.with(this).load(imageUrl).into(image)
    }
}
