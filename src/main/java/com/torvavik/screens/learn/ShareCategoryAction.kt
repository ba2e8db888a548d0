package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import app.util3.AppUtils

/**
 * Shares a link for the selected category through the app's share helper.
 */
class ShareCategoryAction(
    private val selectedCategory: MutableState<LearnCategoriesModel?>,
    private val activity: LearnCategoryActivity,
) : () -> Unit {
    override fun invoke() {
        // The link is a fixed prefix followed by the selected category's id, read when the
        // callback runs.
        AppUtils.shareText(
            activity,
            "https://app.demo.example/learn-category/" + selectedCategory.value?.id,
        )
    }
}
