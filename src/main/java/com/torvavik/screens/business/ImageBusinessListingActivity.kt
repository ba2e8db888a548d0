/*
 * Hosts the image viewer composable and opens it on the string list and start position carried in
 * the launching intent.
 */
package com.torvavik.screens.business

import android.os.Bundle
import androidx.activity.compose.setContent
import app.di.BaseActivity
import app.ui.list.ImageViewCompose

class ImageBusinessListingActivity : BaseActivity()   {

    var selectedPosition = 0
    var imageList :ArrayList<String> = arrayListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing intent or extra gives an empty list and position 0, so the viewer still opens.
        imageList = intent?.getStringArrayListExtra("imageList") ?: arrayListOf()
        selectedPosition = intent?.getIntExtra("position",0) ?: 0

        setContent {
            ImageViewCompose(imageList = imageList, index = selectedPosition)
        }

    }
}
