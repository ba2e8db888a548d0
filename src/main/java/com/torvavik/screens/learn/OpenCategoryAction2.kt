/*
 * On each invoke, builds an Intent for LearnCategoryActivity from the fragment's context, puts the
 * model's id under the "categoryId" extra, and starts it through the fragment.
 */
package com.torvavik.screens.learn

import android.content.Intent
import kotlin.jvm.internal.Lambda

class OpenCategoryAction2(
    val model: LearnCategoriesModel,
    val fragment: CourseSelectionHandler,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        val requireContext = fragment.requireContext()
        val intent =
            Intent(
                requireContext,
                LearnCategoryActivity::class.java,
            )
        intent.putExtra(
            "categoryId",
            model.id,
        )
        fragment.startActivity(intent)
        return Unit
    }
}
