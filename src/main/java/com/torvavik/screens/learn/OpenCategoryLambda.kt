/*
 * Starts LearnCategoryActivity from the fragment with the model's id as the categoryId extra;
 * requireContext throws if the fragment is detached.
 */
package com.torvavik.screens.learn

import android.content.Intent

class OpenCategoryLambda(
    val model: LearnCategoriesModel, val fragment: CourseSelectionHandler
): Function0<Unit> {
    override fun invoke() {
        with(Intent(fragment.requireContext(), LearnCategoryActivity::class.java)) {
            putExtra("categoryId", model.id)
            fragment.startActivity(this)
        }
    }
}
