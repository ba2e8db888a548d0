/*
 * On dispose, removes the given observer from categoriesData on the view model read through the
 * activity's learnViewModelLazy.value.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.DisposableEffectResult

class CategoryObserverDisposable(
    val activity: LearnCategoryActivity,
    val observer: CategoriesObserver,
) : DisposableEffectResult {
    override fun dispose() {
        val viewModel = activity.learnViewModelLazy.value
        viewModel.categoriesData.removeObserver(observer)
    }
}
